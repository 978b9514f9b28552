/* libPandaria: the device id for DeviceIdManager, read through the Context it is given. */
#include <jni.h>

static int failed(JNIEnv *env) {
    if ((*env)->ExceptionCheck(env)) {
        (*env)->ExceptionClear(env);
        return 1;
    }
    return 0;
}

/* Settings.Secure.getString(context.getContentResolver(), "android_id"); NULL when there is none. */
JNIEXPORT jstring JNICALL
Java_com_velbevex_pandaria_manager_DeviceIdManager_getUniqueDeviceId(JNIEnv *env, jclass clazz, jobject context) {
    if (context == NULL) {
        return NULL;
    }
    jclass contextClass = (*env)->GetObjectClass(env, context);
    jmethodID getContentResolver = (*env)->GetMethodID(env, contextClass, "getContentResolver",
                                                       "()Landroid/content/ContentResolver;");
    if (failed(env) || getContentResolver == NULL) {
        return NULL;
    }
    jobject resolver = (*env)->CallObjectMethod(env, context, getContentResolver);
    if (failed(env) || resolver == NULL) {
        return NULL;
    }
    jclass secureClass = (*env)->FindClass(env, "android/provider/Settings$Secure");
    if (failed(env) || secureClass == NULL) {
        return NULL;
    }
    jmethodID getString = (*env)->GetStaticMethodID(env, secureClass, "getString",
                                                    "(Landroid/content/ContentResolver;Ljava/lang/String;)Ljava/lang/String;");
    if (failed(env) || getString == NULL) {
        return NULL;
    }
    jstring name = (*env)->NewStringUTF(env, "android_id");
    if (failed(env) || name == NULL) {
        return NULL;
    }
    jstring id = (jstring) (*env)->CallStaticObjectMethod(env, secureClass, getString, resolver, name);
    if (failed(env)) {
        return NULL;
    }
    return id;
}
