/*
 * Dialog that sets its layout to fragment_dialog_choose_tag, leaves view setup empty and carries
 * the @WindowParam annotation.
 */
package app.book

import android.os.Bundle

import app.frame.BaseDialog

import com.evnevo.app.R
import com.evnevo.app.utils.WindowParam

@WindowParam
class ChooseTagDialog :BaseDialog() {

    override fun onCreate(savedInstanceState: Bundle?) {
        setLayout {
            R.layout.fragment_dialog_choose_tag
        }
        onView {

        }
    }
}
