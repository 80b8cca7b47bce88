/*
 * Builds the app-wide layout-to-binding mapper once: the constructor fills the list of the merged
 * base class with one generated mapper per module, and every later lookup for a layout goes
 * through that list. Lookups walk the list in registration order and stop at the first mapper that
 * returns a binding.
 */
package androidx.databinding;

/**
 * The app's merged mapper, which DataBindingUtil loads by this name: it asks each module mapper that
 * is in the build (and, through collectDependencies, the mappers those depend on) for a layout's
 * binding class. Each part adds the line of its own module mapper here.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * Package-private, so only code in androidx.databinding can create the merged mapper; all
   * registration happens in this one constructor.
   */
  DataBinderMapperImpl() {
    // The app module's mapper comes first: its layouts take the library layouts' place where names meet.
    addMapper(new com.ralleria.android.neutron.kids.app.DataBinderMapperImpl());
    // Each library module with data-binding layouts needs a line like this one, unless another
    // registered mapper already lists its mapper among its dependencies; without it, inflating
    // that module's layouts through DataBindingUtil finds no binding.
    addMapper(new com.quadafen.playplex.utils.DataBinderMapperImpl());
    addMapper(new com.sybenia.shared.android.databinding.DataBinderMapperImpl());
    addMapper(new com.sybenia.android.neutron.bindableadapter.DataBinderMapperImpl());
    addMapper(new com.sybenia.playplex.databinding.recyclerview.DataBinderMapperImpl());
    addMapper(new com.ralleria.android.neutron.commons.DataBinderMapperImpl());
    addMapper(new com.ralleria.android.neutron.commons.ui.grownup.DataBinderMapperImpl());
    addMapper(new com.ralleria.android.neutron.commons.ui.kids.DataBinderMapperImpl());
    addMapper(new com.ralleria.android.neutron.auth.usecase.DataBinderMapperImpl());
    addMapper(new com.ralleria.android.neutron.bento.DataBinderMapperImpl());
    addMapper(new com.ralleria.android.neutron.customerservice.DataBinderMapperImpl());
    addMapper(new com.ralleria.android.neutron.game.DataBinderMapperImpl());
    addMapper(new com.ralleria.android.neutron.animationbuttons.DataBinderMapperImpl());
    addMapper(new com.ralleria.android.neutron.promoted.overlay.DataBinderMapperImpl());
    addMapper(new com.ralleria.android.neutron.privacy.DataBinderMapperImpl());
    addMapper(new com.ralleria.android.neutron.settings.DataBinderMapperImpl());
    addMapper(new com.ralleria.android.neutron.settings.grownups.DataBinderMapperImpl());
    addMapper(new com.ralleria.android.neutron.agegate.ui.DataBinderMapperImpl());
    addMapper(new com.ralleria.android.neutron.parentgate.DataBinderMapperImpl());
    addMapper(new com.ralleria.android.neutron.search.content.DataBinderMapperImpl());
    addMapper(new com.ralleria.android.neutron.core.ui.DataBinderMapperImpl());
    addMapper(new com.ralleria.android.neutron.contentblocks.DataBinderMapperImpl());
    addMapper(new com.ralleria.android.neutron.navbar.DataBinderMapperImpl());
    addMapper(new com.ralleria.android.neutron.update.overlay.DataBinderMapperImpl());
    addMapper(new com.ralleria.android.neutron.auth.ui.DataBinderMapperImpl());
    addMapper(new com.ralleria.android.neutron.player.DataBinderMapperImpl());
    addMapper(new com.ralleria.android.neutron.pav.DataBinderMapperImpl());
    addMapper(new com.ralleria.android.neutron.account.DataBinderMapperImpl());
    addMapper(new com.ralleria.android.neutron.userprofiles.DataBinderMapperImpl());
    addMapper(new com.ralleria.android.neutron.onboarding.DataBinderMapperImpl());
    addMapper(new com.ralleria.android.neutron.bala.ui.DataBinderMapperImpl());
    // Added last, so it is asked last when layout names collide.
    addMapper(new com.ralleria.android.neutron.kids.library.DataBinderMapperImpl());
  }
}
