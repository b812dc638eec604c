/*
 * Sets a file-kind icon on an image view from an extension string, then makes a container view
 * visible.
 */
package cn.telrenix.im.file

import android.view.View
import android.widget.ImageView
import cn.telrenix.im.transfer.R

class BindUtils {
    companion object {
        /**
         * The icon of a file's kind, by its extension.
         */
        fun bindFileTypeView(fileType: String, container: View, icon: ImageView) {
            // Matching is exact and case-sensitive, so "PDF" or "Docx" falls through to the
            // generic icon.
            icon.setImageResource(
                when (fileType) {
                    "pdf" -> R.mipmap.ic_file_pdf
                    "doc", "docx", "txt" -> R.mipmap.ic_file_doc
                    else -> R.mipmap.ic_file_other
                }
            )
            container.visibility = View.VISIBLE
        }
    }
}
