package com.bravitia.merchant.cml;

import com.didi.chameleon.sdk.adapter.ICmlDegradeAdapter;

/**
 * Degrade handler given to CmlEnvironment by CmlConfig. Pages are shown as H5 by the engine
 * itself, so nothing is left for this handler to do.
 */
public class CmlDegradeDefault implements ICmlDegradeAdapter {
}
