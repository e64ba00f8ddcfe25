package quaralix.esaisj.basic_core.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 所有页面的公共基类（BaseActivity、BaseDataBindingActivity 和主页都继承它），权限校验等以它为宿主
 */
public abstract class BaseRobotVerifyActivity extends AppCompatActivity {
}
