// Stand-in for the vivo union SDK's real-name callback (stubs/, not the real SDK).
package com.vivo.unionsdk.open;

public interface VivoRealNameInfoCallback {
    void onGetRealNameInfoSucc(boolean isRealname, int age);

    void onGetRealNameInfoFailed();
}
