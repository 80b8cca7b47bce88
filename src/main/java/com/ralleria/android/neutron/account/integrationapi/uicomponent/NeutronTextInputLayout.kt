/*
 * A Material TextInputLayout subclass that adds its own row of controls inside the input frame: a
 * clear button and a show/hide password button. Attributes read in the constructor set the box
 * stroke color and width by reflection into TextInputLayout's private fields. onFinishInflate then
 * finds the inner frame and EditText, turns off the built-in password toggle, inserts the controls
 * and hooks up focus handling. Helper and error texts are held in pending fields and passed to the
 * superclass only when focus and the error state allow it.
 */
package com.ralleria.android.neutron.account.integrationapi.uicomponent

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.ViewCompat
import com.google.android.material.textfield.TextInputLayout
import com.ralleria.android.neutron.account.R
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import timber.log.Timber

@SuppressLint("PrivateResource")
@Suppress("KotlinConstantConditions")
open class NeutronTextInputLayout : TextInputLayout {

    /**
     * Without an AttributeSet no custom attributes are read, so stroke color and width keep
     * TextInputLayout's defaults and both toggle content descriptions stay null.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs
    ) {
        applyCustomAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        applyCustomAttributes(context, attrs)
    }

    /**
     * Checks the password variation bits of the input type; for example, a textPassword field
     * (text class plus password variation) gives true and a plain text field gives false.
     */
    private val isPasswordModeEnabled: Boolean
        get() = innerEditText.inputType.and(InputType.TYPE_TEXT_VARIATION_PASSWORD) ==
            InputType.TYPE_TEXT_VARIATION_PASSWORD

    /**
     * A null transformation method means the characters are shown, so this is false after the
     * toggle reveals the password.
     */
    private val isPasswordHidden: Boolean
        get() = innerEditText.transformationMethod is PasswordTransformationMethod

    /**
     * The isInitialized guard lets setHelperText and setError run before onFinishInflate (for
     * example during superclass construction) without touching the unset lateinit field; in that
     * case the field counts as unfocused.
     */
    private val isInnerEditTextFocused get() = if (::innerEditText.isInitialized) innerEditText.isFocused else false

    /**
     * Each assignment re-runs updateIndicatorViews, so changing the text takes effect at once and
     * follows the current focus.
     */
    private var pendingHelperText: CharSequence? = null
        set(value) {
            field = value
            updateIndicatorViews(isInnerEditTextFocused)
        }

    private var pendingErrorText: CharSequence? = null
        set(value) {
            field = value
            updateIndicatorViews(isInnerEditTextFocused)
        }

    private lateinit var innerFrameLayout: FrameLayout
    private lateinit var innerEditText: EditText
    private lateinit var optionsLayout: View

    private var toggleBtnEnabledContentDescription: String? = null
    private var toggleBtnDisabledContentDescription: String? = null

    /**
     * Order matters: prepareControls must come first because every later step reads
     * innerFrameLayout or innerEditText, and insertOptionsLayout must come before
     * prepareSwitcherOfPassword, which looks up the toggle inside optionsLayout.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        prepareControls()
        disableBuiltInPasswordToggle()
        insertOptionsLayout()
        prepareSwitcherOfPassword()
        prepareFocusObserver()
    }

    // *********************************************************************************************
    // ********************                Override functions                ***********************
    // *********************************************************************************************
    override fun setHelperText(helperText: CharSequence?) {
        // Only stores the text; updateIndicatorViews decides whether it is actually passed to the
        // superclass.
        pendingHelperText = helperText
    }

    override fun setError(errorText: CharSequence?) {
        pendingErrorText = errorText
    }

    // *********************************************************************************************
    // ********************                 Custom attributes                ***********************
    // *********************************************************************************************
    private fun applyCustomAttributes(context: Context, attrs: AttributeSet?) {
        // The TypedArray is recycled at the end, so every value is read out of it before that
        // call.
        val styledAttributesTypedArray =
            context.obtainStyledAttributes(attrs, R.styleable.NeutronTextInputLayout)
        @Suppress("LeakingThis")
        applyDefaultBoxStrokeColor(styledAttributesTypedArray)
        toggleBtnEnabledContentDescription =
            styledAttributesTypedArray.getString(R.styleable.NeutronTextInputLayout_toggleBtnEnabledContentDescription)
        toggleBtnDisabledContentDescription =
            styledAttributesTypedArray.getString(R.styleable.NeutronTextInputLayout_toggleBtnDisabledContentDescription)
        styledAttributesTypedArray.recycle()
    }

    private fun applyDefaultBoxStrokeColor(styledAttributesTypedArray: TypedArray) {
        // If the attribute is absent, the fallback is the current boxStrokeColor, so the default
        // stroke color becomes the same as the focused one.
        setDefaultBoxStrokeColor(
            styledAttributesTypedArray.getColor(
                R.styleable.NeutronTextInputLayout_defaultBoxStrokeColor,
                boxStrokeColor
            )
        )
        val defaultBoxStrokeWidth = resources
            .getDimensionPixelSize(R.dimen.account_text_input_layout_box_stroke_width)
        // The width attribute wins over the module's dimension resource, which is only the
        // fallback.
        setBoxStrokeWidthPx(
            styledAttributesTypedArray.getDimensionPixelSize(
                R.styleable.NeutronTextInputLayout_boxStrokeWidth,
                defaultBoxStrokeWidth
            )
        )
    }

    // *********************************************************************************************
    // ********************                   DELEGATED METHODS                ***********************
    // *********************************************************************************************
    private fun disableBuiltInPasswordToggle() {
        // With the built-in toggle off, the custom button in optionsLayout is the only control
        // that changes the password transformation.
        isPasswordVisibilityToggleEnabled = false
    }

    // *********************************************************************************************
    // ********************                        PRIVATE                     *********************
    // *********************************************************************************************

    private fun prepareControls() {
        // The first child is TextInputLayout's input frame, which holds the EditText among its
        // prefix and suffix views. A layout without an EditText throws ClassCastException.
        innerFrameLayout = getChildAt(0) as FrameLayout
        innerEditText = editText as EditText
    }

    private fun prepareSwitcherOfPassword() {
        // The toggle is shown only for password input types; its label is set from the current
        // transformation even when it is hidden.
        if (isPasswordModeEnabled) {
            optionsLayout.findViewById<Button>(R.id.account_text_input_layout_password_toggle)
                .visibility = View.VISIBLE
        } else {
            optionsLayout.findViewById<Button>(R.id.account_text_input_layout_password_toggle)
                .visibility = View.GONE
        }
        updatePasswordLabel(isPasswordHidden)
    }

    private fun prepareFocusObserver() {
        // Assigning the listener replaces any listener set earlier on the EditText; the clear icon
        // follows focus alone, whether or not there is text.
        innerEditText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            showClearTextIcon(hasFocus)
            updateIndicatorViews(hasFocus)
        }
    }

    private fun showClearTextIcon(show: Boolean) {
        if (show) {
            optionsLayout.findViewById<ImageView>(R.id.account_text_input_layout_clear).visibility =
                View.VISIBLE
        } else {
            optionsLayout.findViewById<ImageView>(R.id.account_text_input_layout_clear).visibility =
                View.GONE
        }
    }

    /**
     * An error always wins over helper text, and helper text appears only while focused; for
     * example, with no error and helper "Hint", gaining focus shows the helper and losing it hides
     * both.
     */
    private fun updateIndicatorViews(hasFocus: Boolean) {
        if (pendingErrorText.isNullOrEmpty()) {
            if (hasFocus && !pendingHelperText.isNullOrEmpty()) {
                showHelperView()
            } else {
                hideAllIndicatorViews()
            }
        } else {
            showErrorView()
        }
    }

    private fun showHelperView() {
        super.setHelperText(pendingHelperText)
    }

    private fun showErrorView() {
        super.setError(pendingErrorText)
    }

    /**
     * Clears both texts and also disables both indicators, so nothing stays visible after focus is
     * lost with no error.
     */
    private fun hideAllIndicatorViews() {
        super.setHelperText(null)
        isHelperTextEnabled = false
        super.setError(null)
        isErrorEnabled = false
    }

    private fun insertOptionsLayout() {
        val layoutInflater = LayoutInflater.from(context)
        // attachToRoot is false so the view is returned without being added; it is added below
        // with its own FrameLayout parameters.
        val viewGroup = layoutInflater.inflate(
            R.layout.account_text_input_layout_controls,
            innerFrameLayout,
            false
        )
        prepareTreeObserverForOptions(viewGroup)
        prepareClickListenerForClear(viewGroup)
        prepareClickListenerForPassword(viewGroup)
        optionsLayout = viewGroup
        @SuppressLint("RtlHardcoded") val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT
        )
        // Pins the controls to the end edge of the input frame, centred vertically over the
        // EditText.
        layoutParams.gravity = Gravity.CENTER_VERTICAL or Gravity.END
        innerFrameLayout.addView(optionsLayout, layoutParams)
    }

    private fun prepareTreeObserverForOptions(viewGroup: View) {
        // On every global layout the EditText's end padding is set to the controls' width, for
        // example 96 px wide gives paddingEnd 96, so typed text stops before the buttons.
        val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            updatePadding(innerEditText, viewGroup.width)
        }
        // The layout listener is registered only while the view is attached and is removed on
        // detach, since a view's tree observer can change across attachments.
        viewGroup.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                v.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
            }

            override fun onViewDetachedFromWindow(v: View) {
                v.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
            }
        })
    }

    private fun updatePadding(editText: EditText, padding: Int) {
        ViewCompat.setPaddingRelative(
            editText,
            ViewCompat.getPaddingStart(editText),
            editText.paddingTop,
            padding,
            editText.paddingBottom
        )
    }

    private fun prepareClickListenerForClear(viewGroup: View) {
        viewGroup.findViewById<ImageView>(R.id.account_text_input_layout_clear).setOnClickListener {
            // Empties the text without changing focus, so the clear icon stays visible.
            innerEditText.setText("")
        }
    }

    private fun prepareClickListenerForPassword(viewGroup: View) {
        viewGroup.findViewById<Button>(R.id.account_text_input_layout_password_toggle)
            .setOnClickListener {
                innerEditText.apply {
                    // Swaps between hidden and shown: a PasswordTransformationMethod hides the
                    // characters, null shows them. The cursor is then placed at the end of the
                    // text and the label is refreshed from the new state.
                    transformationMethod =
                        if (isPasswordHidden) null else PasswordTransformationMethod()
                    setSelection(length())
                    updatePasswordLabel(isPasswordHidden)
                }
            }
    }

    /**
     * When the password is hidden (true) the button offers to show it and uses the enabled
     * description; otherwise it offers to hide it. Either description falls back to the button's
     * own text when the attribute was not set.
     */
    private fun updatePasswordLabel(passwordWasHidden: Boolean) {
        val toggleBtnOfPassword =
            optionsLayout.findViewById<Button>(R.id.account_text_input_layout_password_toggle)

        toggleBtnOfPassword.setText(
            if (passwordWasHidden) R.string.account_text_input_layout_show_password else R.string.account_text_input_layout_hide_password
        )

        toggleBtnOfPassword.contentDescription = if (passwordWasHidden) {
            toggleBtnEnabledContentDescription ?: toggleBtnOfPassword.text
        } else {
            toggleBtnDisabledContentDescription ?: toggleBtnOfPassword.text
        }
    }

    // Fields defaultStrokeColor, boxStrokeWidthDefaultPx and boxStrokeWidthFocusedPx
    // are private and there are no public/protected way to change
    // their value. We use our own reflection to set private fields.
    private fun setDefaultBoxStrokeColor(color: Int) {
        // getDeclaredField throws NoSuchFieldException if TextInputLayout has no field with this
        // name; the exception propagates out of the constructor.
        TextInputLayout::class.java.getDeclaredField("defaultStrokeColor").makePublic()
            .makeNonFinal().set(this, color)
    }

    private fun setBoxStrokeWidthPx(width: Int) {
        // Both fields get the same width, so the stroke thickness does not change when the field
        // gains focus.
        sequenceOf(
            TextInputLayout::class.java.getDeclaredField("boxStrokeWidthDefaultPx"),
            TextInputLayout::class.java.getDeclaredField("boxStrokeWidthFocusedPx")
        ).forEach {
            it.makePublic().makeNonFinal().set(this, width)
        }
    }

    /**
     * Setting isAccessible lets set write the private superclass field from this subclass.
     */
    private fun Field.makePublic(): Field {
        isAccessible = true
        return this
    }

    private fun Field.makeNonFinal(): Field {
        try {
            // Bypass preventing modifying final field, by modifying internal field 'accessFlags' of
            // Field class.
            Field::class.java.getDeclaredField("accessFlags").apply {
                isAccessible = true
                // Clears only the FINAL bit; for example, modifiers private plus final become
                // private.
                setInt(this@makeNonFinal, this@makeNonFinal.modifiers and Modifier.FINAL.inv())
            }
        } catch (e: NoSuchFieldException) {
            // When the runtime's Field has no accessFlags field, only a warning is logged and the
            // field is returned with its modifiers unchanged.
            Timber.w(e, "Field accessFlags not found while making $this non-final.")
        }
        return this
    }
}
