/* Stand-in for the Agora voice SDK's native library (libagora-rtc-sdk-jni.so): empty, so that
   ServiceAgora's System.loadLibrary finds a library to load. Built by gcc in the build. */
