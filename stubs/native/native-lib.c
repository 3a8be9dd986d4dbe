/*
 * Stand-in for the fitting library libnative-lib.so that
 * com.jalritro.fittingaid.fitting.FittingPara loads (the vendor's library is not in the tree).
 * From the audiogram (thresholds in dB HL at 250, 500, 1k, 2k, 4k and 6k Hz) it computes, for
 * each of the n bands spread over that range, a gain (half-gain rule) and a maximum output,
 * and writes them into figData as the WDRC table entries for that many dB
 * (WDRC.const_db[gain], WDRC.const_mp0[mpo step]): 24 header bytes, then 16 bytes a band,
 * gain at [0-1] and MPO at [2-3], big-endian. Bytes 8-23 carry the band count and the
 * audiogram's mean threshold; band bytes 12-15 the band's centre frequency and threshold.
 */
#include <jni.h>
#include <math.h>
#include <string.h>

static const double AUDIOGRAM_FREQ[] = {250, 500, 1000, 2000, 4000, 6000};

static double threshold_at(const jfloat *pta, int n, double f) {
    if (n <= 0) return 0;
    if (n > 6) n = 6;
    if (f <= AUDIOGRAM_FREQ[0]) return pta[0];
    for (int i = 1; i < n; i++) {
        if (f <= AUDIOGRAM_FREQ[i]) {
            double t = (log(f) - log(AUDIOGRAM_FREQ[i - 1])) / (log(AUDIOGRAM_FREQ[i]) - log(AUDIOGRAM_FREQ[i - 1]));
            return pta[i - 1] + t * (pta[i] - pta[i - 1]);
        }
    }
    return pta[n - 1];
}

static jint table_entry(JNIEnv *env, jclass wdrc, const char *name, int index) {
    jfieldID id = (*env)->GetStaticFieldID(env, wdrc, name, "[I");
    jintArray table = (jintArray) (*env)->GetStaticObjectField(env, wdrc, id);
    jint len = (*env)->GetArrayLength(env, table);
    if (index < 0) index = 0;
    if (index >= len) index = len - 1;
    jint v;
    (*env)->GetIntArrayRegion(env, table, index, 1, &v);
    return v;
}

JNIEXPORT jobject JNICALL Java_com_jalritro_fittingaid_fitting_FittingPara_nativeGetFittingPara(
        JNIEnv *env, jclass cls, jfloatArray gainData, jint dataLength) {
    jclass resultClass = (*env)->FindClass(env, "com/jalritro/fittingaid/fitting/FittingResult");
    jclass wdrc = (*env)->FindClass(env, "com/jalritro/fittingaid/fitting/WDRC");
    jobject result = (*env)->AllocObject(env, resultClass);
    int bands = dataLength > 0 ? dataLength : 0;
    int size = 24 + 16 * bands;
    unsigned char fig[24 + 16 * 64];
    if (bands > 64) return NULL;
    memset(fig, 0, sizeof(fig));

    jint n = (*env)->GetArrayLength(env, gainData);
    jfloat *pta = (*env)->GetFloatArrayElements(env, gainData, NULL);
    double mean = 0;
    for (int i = 0; i < n; i++) mean += pta[i];
    if (n > 0) mean /= n;
    fig[8] = (unsigned char) bands;
    fig[9] = (unsigned char) lround(mean < 0 ? 0 : mean > 255 ? 255 : mean);

    double lo = log(AUDIOGRAM_FREQ[0]), hi = log(AUDIOGRAM_FREQ[5]);
    for (int b = 0; b < bands; b++) {
        double f = bands == 1 ? 1000 : exp(lo + (hi - lo) * b / (bands - 1));
        double t = threshold_at(pta, n, f);
        if (t < 0) t = 0;
        int gain = (int) lround(t * 0.5);
        int mpoStep = (int) lround(t / 4);
        jint g = table_entry(env, wdrc, "const_db", gain);
        jint m = table_entry(env, wdrc, "const_mp0", mpoStep);
        unsigned char *p = fig + 24 + 16 * b;
        p[0] = (unsigned char) (g >> 8); p[1] = (unsigned char) g;
        p[2] = (unsigned char) (m >> 8); p[3] = (unsigned char) m;
        int fi = (int) lround(f), ti = (int) lround(t);
        p[12] = (unsigned char) (fi >> 8); p[13] = (unsigned char) fi;
        p[14] = (unsigned char) (ti >> 8); p[15] = (unsigned char) ti;
    }

    jfloatArray gains = (*env)->NewFloatArray(env, n);
    (*env)->SetFloatArrayRegion(env, gains, 0, n, pta);
    (*env)->ReleaseFloatArrayElements(env, gainData, pta, JNI_ABORT);
    jbyteArray figData = (*env)->NewByteArray(env, size);
    (*env)->SetByteArrayRegion(env, figData, 0, size, (const jbyte *) fig);
    (*env)->SetObjectField(env, result, (*env)->GetFieldID(env, resultClass, "gainData", "[F"), gains);
    (*env)->SetObjectField(env, result, (*env)->GetFieldID(env, resultClass, "figData", "[B"), figData);
    return result;
}
