/*
 * Observes the order-contact submission made from a CustomDialog. On success it closes the dialog,
 * copies the trimmed business and technical contact names and phones into the activity, and writes
 * the business contact into the summary line. On error it dismisses the waiting dialog and shows
 * the server message as a toast. Completion also dismisses the waiting dialog before the base
 * handler runs.
 */
package com.bravitia.merchant.module.fragment.placeorder

import android.widget.EditText
import android.widget.TextView
import com.kongzue.dialog.v3.CustomDialog
import com.bravitia.merchant.R
import com.bravitia.merchant.utils.ToastUtils
import quaralix.esaisj.basic_core.base.BaseBean
import quaralix.esaisj.basic_core.base.BaseErrorBean
import quaralix.esaisj.basic_core.base.BaseObserver
import quaralix.esaisj.basic_core.base.dismissWaitingDialog

class OrderContactSubmitObserver(private val dialog: CustomDialog, private val activity: ClientInfoActivity, private val etContact: EditText, private val etContactNumber: EditText, private val etTechContact: EditText, private val etTechContactNumber: EditText): BaseObserver<BaseBean>() {
    override fun onSuccess(it: BaseBean) {
        dialog.doDismiss()
        // The fields are read when the response arrives, not when the request was sent, so edits
        // made while the request was in flight are the values that get stored.
        activity.contacts = etContact.text.toString().trim()
        activity.contactsPhone = etContactNumber.text.toString().trim()
        activity.techContacts = etTechContact.text.toString().trim()
        activity.techContactsPhone = etTechContactNumber.text.toString().trim()

        // The name and phone are joined with one space; for example, name A and phone 123 give "A
        // 123".
        activity.findViewById<TextView>(R.id.tv_order_contactor).text = activity.contacts + " " + activity.contactsPhone
    }

    override fun onError(baseErrorBean: BaseErrorBean) {
        dismissWaitingDialog(activity)
        ToastUtils.show(activity, baseErrorBean.msg)
    }

    override fun onComplete() {
        dismissWaitingDialog(activity)
        super.onComplete()
    }
}
