/* Stand-in for Tencent's XG push SDK. */
package com.tencent.android.tpush;

/**
 * Empty here; the SDK's message carries title, content and custom content.
 */
public class XGPushTextMessage {
}
