package com.bravitia.merchant.cml.module;

import com.didi.chameleon.sdk.module.CmlModule;

/**
 * Demo module registered by CmlConfig; it offers pages no methods.
 */
@CmlModule(alias = "ModuleDemo")
public class ModuleDemo {
}
