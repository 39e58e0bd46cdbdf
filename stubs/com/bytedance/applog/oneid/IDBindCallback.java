// Stand-in for the AppLog SDK's IDBindCallback (not served): only used as a parameter type by applog.api.
package com.bytedance.applog.oneid;

public interface IDBindCallback {
}
