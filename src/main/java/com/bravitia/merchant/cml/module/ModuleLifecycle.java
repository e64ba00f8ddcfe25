/*
 * Handles the CML onReady notification by only logging the calling context under the
 * ModuleLifecycle tag.
 */
package com.bravitia.merchant.cml.module;

import android.content.Context;
import android.util.Log;

import com.didi.chameleon.sdk.module.CmlMethod;
import com.didi.chameleon.sdk.module.CmlModule;

@CmlModule(alias = "ModuleLifecycle")
public class ModuleLifecycle {
    @CmlMethod(alias = "onReady")
    public void onReady(Context context){
        Log.d("ModuleLifecycle", context.toString());
    }
}
