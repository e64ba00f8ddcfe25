/*
 * Adds and looks up fragments on the activity's support FragmentManager, with each fragment's
 * class name as its tag, so loadRootFragment and findFragment find the same instance.
 */
package quaralix.esaisj.basic_core.base;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * 所有页面的公共基类（BaseActivity、BaseDataBindingActivity 和主页都继承它），权限校验等以它为宿主
 */
public abstract class BaseRobotVerifyActivity extends AppCompatActivity {

    // 放在非泛型的这一层：BaseActivity 常以原始类型继承，原始类型上的泛型方法会被擦除成返回 Fragment

    /**
     * 在容器中放入根 Fragment（以类名为 tag），已有同类 Fragment 时不重复添加
     */
    public void loadRootFragment(int containerId, Fragment toFragment) {
        FragmentManager fm = getSupportFragmentManager();
        String tag = toFragment.getClass().getName();
        // The duplicate check uses only the class-name tag, so a second instance of the same class
        // is dropped even when it targets another container.
        if (fm.findFragmentByTag(tag) != null) {
            return;
        }
        // commitAllowingStateLoss does not throw after state is saved, but the transaction can
        // then be lost on restore.
        fm.beginTransaction()
                .replace(containerId, toFragment, tag)
                .commitAllowingStateLoss();
    }

    /**
     * 按类查找已添加的 Fragment
     */
    @SuppressWarnings("unchecked")
    public <T extends Fragment> T findFragment(Class<T> fragmentClass) {
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentByTag(fragmentClass.getName());
        if (fragmentClass.isInstance(fragment)) {
            return (T) fragment;
        }
        // Covers fragments added under another tag: returns the first instance of the class in the
        // manager's list, or null.
        for (Fragment f : fm.getFragments()) {
            if (fragmentClass.isInstance(f)) {
                return (T) f;
            }
        }
        return null;
    }
}
