// Stand-in for the IM SDK's em.engine.Version: the CPU ABIs EMEngineImpl tries, in order, when it
// loads its native library "emsdk-<abi>" (taken from the device's Build.SUPPORTED_ABIS).
package em.engine;

import android.os.Build;

public final class Version {
    private Version() { }

    public static String[] getCpuAbis() {
        String[] abis = Build.SUPPORTED_ABIS;
        return abis != null ? abis : new String[0];
    }
}
