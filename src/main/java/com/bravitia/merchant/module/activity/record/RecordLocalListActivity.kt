/*
 * Lists audio files from the shared media store in a three-column grid and returns the one the
 * user picks to the calling activity. onCreate loads the files into FileListAdapter and registers
 * this activity for item child clicks. The select icon sets the adapter's picked index. The
 * confirm button reads that index to build the result, or shows a toast when nothing is picked.
 */
package com.bravitia.merchant.module.activity.record

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.bravitia.merchant.R
import com.bravitia.merchant.adapter.FileListAdapter
import com.bravitia.merchant.utils.ToastUtils
import java.io.File
import java.io.Serializable

class RecordLocalListActivity:AppCompatActivity(),OnItemChildClickListener {
    lateinit var adapter:FileListAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_local_record_list)
        findViewById<RecyclerView>(R.id.recycler_view).layoutManager = GridLayoutManager(this,3)
        val list = getAllRecordings(this)
        adapter = FileListAdapter(list)
        adapter.setOnItemChildClickListener(this)
        findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter

        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            // A pickIndex above -1 means a file was picked. That File is returned as Serializable
            // under the key "data" with RESULT_OK.
            if(adapter.pickIndex > -1) {
                val intent = Intent()
                intent.putExtra("data",adapter.data[adapter.pickIndex] as Serializable?)
                setResult(RESULT_OK,intent)
                finish()
            } else {
                // With no pick, the screen stays open and a toast asks the user to choose a
                // recording.
                ToastUtils.show("请选择录音文件")
            }

        }
    }

    /**
     * Reads the DATA column, which holds a file path, and keeps only paths that still exist on
     * disk. A null or empty cursor gives an empty list.
     */
    fun getAllRecordings(context: Context):MutableList<File> {
        val recordingsList = ArrayList<File>()
        val uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        val projection = arrayOf(MediaStore.Audio.Media.DISPLAY_NAME, MediaStore.Audio.Media.DATA)

        context.contentResolver.query(uri, projection, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                do {
                    val path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA))
                    val file = File(path)
                    if (file.exists()) {
                        recordingsList.add(file)
                    }
                } while (cursor.moveToNext())
            }
        }
        return recordingsList
    }

    /**
     * Only the select icon is handled. Clicks on other child views of an item are ignored.
     */
    override fun onItemChildClick(ada: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when(view.id) {
            R.id.iv_select -> {
                adapter.setSelectedIndex(position)
            }
        }
    }


}
