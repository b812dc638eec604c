/*
 * Shows one file's name, formatted size and kind icon, all taken from the launching intent's
 * extras. The kind is derived from the name by the file utility, and BindUtils picks the icon.
 */
package cn.telrenix.im.file

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import cn.telrenix.im.transfer.R
import com.chat.base.utils.WKFileUtils

/**
 * A file's detail: its kind, name and size. Extras: fileName, fileSize, localPath, url.
 */
class FileDetailActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_file_detail_layout)
        val fileName = intent.getStringExtra("fileName") ?: ""
        findViewById<TextView>(R.id.fileNameTv).text = fileName
        // A missing or non-numeric fileSize extra becomes 0, so the size is formatted as zero.
        findViewById<TextView>(R.id.fileSizeTv).text =
            FileSizeFormatter.formatFileSize(this, intent.getStringExtra("fileSize")?.toLongOrNull() ?: 0)
        val icon = findViewById<ImageView>(R.id.fileTypeIv)
        // The icon view is passed as its own container, so the view made visible is the icon
        // itself.
        BindUtils.bindFileTypeView(WKFileUtils.getInstance().getFileTypeFromName(fileName), icon, icon)
    }
}
