/*
 * Controls the downloads part of the grown-ups settings screen: the section is shown only while
 * downloaded files exist, and a confirm-then-delete-all flow clears them. The UI observes two
 * LiveData flags, one for the section and one for the confirm dialog. Manager work runs on the io
 * scheduler and results are applied on the main thread, and all subscriptions are released when
 * the view model is cleared.
 */
package com.ralleria.android.neutron.settings.grownups.internal.downloads

import androidx.lifecycle.ViewModel
import com.sybenia.shared.livedata.NonNullMutableLiveData
import com.sybenia.shared.livedata.mutableLiveData
import com.ralleria.android.neutron.commons.ui.SimpleDialogEventsViewModel
import com.ralleria.android.neutron.commons.utils.Text
import com.ralleria.android.neutron.modulesapi.dialog.DialogUiConfig
import com.ralleria.android.neutron.modulesapi.pav.PavFilesManager
import com.ralleria.android.neutron.settings.grownups.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class DownloadsSectionViewModel @Inject constructor(private val pavFilesManager: PavFilesManager) : ViewModel() {

    val accountLockedDialogConfig = DialogUiConfig(
        title = Text.of(R.string.settings_downloads_dialog_title),
        message = Text.of(R.string.settings_downloads_dialog_message),
        positiveButtonText = Text.of(R.string.settings_downloads_dialog_positive_button),
        negativeButtonText = Text.of(R.string.settings_downloads_dialog_negative_button),
        cancelable = true
    )

    /**
     * Of the three callbacks, the first deletes every downloaded file and the other two only hide
     * the dialog, so any choice but confirming leaves the files untouched.
     */
    val accountLockedDialogViewModel = SimpleDialogEventsViewModel(
        ::deleteAllPAVs,
        ::closeDeleteAllDownloadsDialog,
        ::closeDeleteAllDownloadsDialog
    )

    val isDownloadSectionVisible: NonNullMutableLiveData<Boolean> = mutableLiveData(false)
    val isDeleteAllDownloadsDialogVisible: NonNullMutableLiveData<Boolean> = mutableLiveData(false)

    val disposables = CompositeDisposable()

    init {
        // Each count the manager emits re-evaluates visibility; for example, a count of 0 hides
        // the section and a count of 3 shows it.
        disposables += pavFilesManager.getDownloadedPavsCount()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::updateSectionVisibility)
    }

    override fun onCleared() {
        disposables.clear()
    }

    fun onDeleteAllClicked() {
        isDeleteAllDownloadsDialogVisible.value = true
    }

    private fun updateSectionVisibility(pavCount: Int) {
        isDownloadSectionVisible.value = pavCount > 0
    }

    private fun closeDeleteAllDownloadsDialog() {
        isDeleteAllDownloadsDialogVisible.value = false
    }

    private fun deleteAllPAVs() {
        disposables += pavFilesManager.deleteAll()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Both flags are set to false on completion without waiting for a new count, which
                // hides the section and closes the dialog in one step.
                isDownloadSectionVisible.value = false
                isDeleteAllDownloadsDialogVisible.value = false
            }
    }
}
