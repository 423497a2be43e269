package com.mimezo.autodownload

import com.mimezo.tasks2.AccountInstance
import com.mimezo.tasks2.FileUtils

/**
 * The first line of ClearCacheBottomSheet's init, kept out beside it: no file says what the file
 * helper's data saving is or reads it (tasks2.FileUtils holds only the storage folders here, and
 * nothing in the build downloads files), and AccountInstance.autoDownload is named by no other line.
 */
internal fun ClearCacheBottomSheet.setDataSaving() {
        FileUtils.setDataSavingEnabled(AccountInstance.getInstance(currentAccount).autoDownload)
}
