/*
 * Supplies the setup the Chameleon engine gets when CmlUtil.initCml passes it to CmlEngine.init.
 * configAdapter sets global engine flags and the degrade adapter, and registerModule makes the
 * listed module classes known to the engine so pages can reach them.
 */
package com.bravitia.merchant.cml;

import com.didi.chameleon.sdk.CmlEngine;
import com.didi.chameleon.sdk.CmlEnvironment;
import com.didi.chameleon.sdk.ICmlConfig;
import com.bravitia.merchant.cml.module.ModuleApi;
import com.bravitia.merchant.cml.module.ModuleDemo;
import com.bravitia.merchant.cml.module.ModuleEnv;
import com.bravitia.merchant.cml.module.ModuleLifecycle;
import com.bravitia.merchant.cml.module.ModuleLogin;
import com.bravitia.merchant.cml.module.ModuleNavigator;
import com.bravitia.merchant.cml.module.ModulePay;
import com.bravitia.merchant.cml.module.ModuleView;

public class CmlConfig implements ICmlConfig {

    @Override
    public void configAdapter() {
        // 不使用缓存
        CmlEnvironment.CML_ALLOW_BUNDLE_CACHE = false;
        // 配置降级策略
        CmlEnvironment.CML_DEGRADE = true;
        // The adapter is paired with the CML_DEGRADE flag set just above; switching that flag off
        // would leave this adapter set but the degrade switch off.
        CmlEnvironment.setDegradeAdapter(new CmlDegradeDefault());
    }

    @Override
    public void registerModule() {
        // 模块注册
        CmlEngine.getInstance().registerModule(ModuleDemo.class);
        // Registration passes only the class object, one call per module; a module class left out
        // of this list is never registered with the engine.
        CmlEngine.getInstance().registerModule(ModuleLogin.class);
        CmlEngine.getInstance().registerModule(ModuleEnv.class);
        CmlEngine.getInstance().registerModule(ModuleNavigator.class);
        CmlEngine.getInstance().registerModule(ModuleView.class);
        CmlEngine.getInstance().registerModule(ModulePay.class);
        CmlEngine.getInstance().registerModule(ModuleLifecycle.class);
        CmlEngine.getInstance().registerModule(ModuleApi.class);
    }
}
