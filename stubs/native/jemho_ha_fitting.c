/*
 * Stand-in for the fitting library libjemho_ha_fitting.so that com.wu.lan.JNIWrapper loads
 * (the vendor's library is not in the tree). It computes, for each channel frequency, the
 * hearing threshold interpolated from the audiogram (PTA at PTA_freq, log-frequency), then
 * gains for soft/medium/loud input (G50/G65/G80, a half-gain rule tilted by input level) and
 * the maximum output (MPO), in dB.
 */
#include <jni.h>
#include <math.h>

static double threshold_at(const jint *pta, const jint *freq, int n, double f) {
    if (n <= 0) return 0;
    if (f <= freq[0]) return pta[0];
    for (int i = 1; i < n; i++) {
        if (f <= freq[i]) {
            double t = (log(f) - log(freq[i - 1])) / (log(freq[i]) - log(freq[i - 1]));
            return pta[i - 1] + t * (pta[i] - pta[i - 1]);
        }
    }
    return pta[n - 1];
}

static jint clamp(double v, int lo, int hi) {
    long r = lround(v);
    return (jint) (r < lo ? lo : r > hi ? hi : r);
}

JNIEXPORT jboolean JNICALL Java_com_wu_lan_JNIWrapper_native_1Jemho_1HA_1Fitting(
        JNIEnv *env, jclass cls, jintArray PTA, jintArray PTA_freq, jint PTA_num,
        jintArray channel_freq, jint channel_num, jintArray G50, jintArray G65, jintArray G80, jintArray MPO) {
    if (channel_num <= 0 || PTA_num <= 0) return JNI_FALSE;
    jint *pta = (*env)->GetIntArrayElements(env, PTA, NULL);
    jint *pf = (*env)->GetIntArrayElements(env, PTA_freq, NULL);
    jint *cf = (*env)->GetIntArrayElements(env, channel_freq, NULL);
    jint *g50 = (*env)->GetIntArrayElements(env, G50, NULL);
    jint *g65 = (*env)->GetIntArrayElements(env, G65, NULL);
    jint *g80 = (*env)->GetIntArrayElements(env, G80, NULL);
    jint *mpo = (*env)->GetIntArrayElements(env, MPO, NULL);
    for (int c = 0; c < channel_num; c++) {
        double t = threshold_at(pta, pf, PTA_num, cf[c]);
        if (t < 0) t = 0;
        g65[c] = clamp(0.5 * t, 0, 60);
        g50[c] = clamp(0.6 * t, 0, 70);
        g80[c] = clamp(0.4 * t, 0, 50);
        mpo[c] = clamp(90 + 0.3 * t, 90, 120);
    }
    (*env)->ReleaseIntArrayElements(env, PTA, pta, JNI_ABORT);
    (*env)->ReleaseIntArrayElements(env, PTA_freq, pf, JNI_ABORT);
    (*env)->ReleaseIntArrayElements(env, channel_freq, cf, JNI_ABORT);
    (*env)->ReleaseIntArrayElements(env, G50, g50, 0);
    (*env)->ReleaseIntArrayElements(env, G65, g65, 0);
    (*env)->ReleaseIntArrayElements(env, G80, g80, 0);
    (*env)->ReleaseIntArrayElements(env, MPO, mpo, 0);
    return JNI_TRUE;
}
