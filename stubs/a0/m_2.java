// stubs/: stand-in for minified Compose names, handed on to the real Compose.
package a0;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class m_2 {
    /** Remembers the hash and applies it to the node. */
    public static void q(int hash, Composer composer, int value, Function2 block) {
        composer.updateRememberedValue(hash);
        composer.apply(value, block);
    }
}
