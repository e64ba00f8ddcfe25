/*
 * Callback contract that hands one event, a map from string keys to arbitrary values, to the
 * implementer.
 */
package com.bravitia.merchant.router;

import java.util.Map;

public interface CmlEventReceiver {
    void sendEvent(Map<String, Object> event);
}
