/* Stand-in for RxEasyHttp's SerializableDiskConverter, written for this app; not the library's code.
 * Only a marker handed to EasyHttp.setCacheDiskConverter: the stand-in keeps no response cache
 * (no request of the app asks for a cache mode), so every request goes to the network. */
package com.zhouyou.http.cache.converter;

public class SerializableDiskConverter {
}
