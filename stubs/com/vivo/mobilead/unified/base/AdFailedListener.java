// Stand-in for the vivo ad SDK (stubs/, not the real SDK): the failure callback every ad type has.
package com.vivo.mobilead.unified.base;

public interface AdFailedListener {
    void onAdFailed(VivoAdError vivoAdError);
}
