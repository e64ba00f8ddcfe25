/*
 * Sets the layout from getLayoutResId, skipping it for 0, and then calls initData, so initData
 * runs after the views exist whenever a layout is given. The context and activity properties
 * return the activity itself, and back presses go through the overridable onBackPressedSupport.
 */
package quaralix.esaisj.basic_core.base

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * 简单页面基类（Kotlin）：设置 getLayoutResId() 的布局后调用 initData()
 */
abstract class BaseDesignActivity : BaseRobotVerifyActivity() {

    /**
     * 当前页面
     */
    val context: Context
        get() = this

    /**
     * 当前页面
     */
    val activity: AppCompatActivity
        get() = this

    /**
     * 布局 id，0 表示不设置布局
     */
    abstract fun getLayoutResId(): Int

    abstract fun initData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layoutResId = getLayoutResId()
        if (layoutResId != 0) {
            setContentView(layoutResId)
        }
        initData()
    }

    override fun onBackPressed() {
        onBackPressedSupport()
    }

    /**
     * 返回键：有 Fragment 回退栈时先出栈，否则关闭页面
     */
    open fun onBackPressedSupport() {
        super.onBackPressed()
    }
}
