/*
 * Stand-in for the game's native library libcocos2dcpp.so (the C++ game is not in this
 * repository). Each native method that the Java side calls only logs its own name through
 * android.util.Log under the tag "cocos2dcpp", so that a run and a test see what reached the game.
 */
#include <jni.h>

static void report(JNIEnv *env, const char *name) {
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID i = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, i, (*env)->NewStringUTF(env, "cocos2dcpp"), (*env)->NewStringUTF(env, name));
}

#define NATIVE(cls, name) \
	JNIEXPORT void JNICALL Java_##cls##_##name(JNIEnv *env, jclass c) { report(env, #name); }

NATIVE(com_CCDialog, nativeOnOK)
NATIVE(com_CCDialog, nativeOnCancel)
NATIVE(com_Payment, paySuccess)
NATIVE(com_Payment, payFail)
NATIVE(com_Payment, musicOpen)
NATIVE(com_Payment, musicClose)
NATIVE(com_Payment, exitGameOK)
NATIVE(com_Talbevia_wusidsjdha_gameSuper_MaLibanner, nativeOnScreenOn)
NATIVE(com_Talbevia_wusidsjdha_gameSuper_MaLibanner, nativeOnScreenOff)
NATIVE(com_Talbevia_wusidsjdha_gameSuper_MaLibanner, nativeOnUserPresent)
