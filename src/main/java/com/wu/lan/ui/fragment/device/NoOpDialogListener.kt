/*
 * Implements the dialog click callback with a handler that ignores every click.
 */
package com.wu.lan.ui.fragment.device

import dialogs.DialogHelper

/** 空操作对象 */
class NoOpDialogListener : DialogHelper.ClickCallback {
    override fun onClickListener(pos: Int, tag: String?) {

    }
}
