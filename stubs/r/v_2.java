// stubs/: stand-in for minified Compose names, handed on to the real Compose.
package r;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;

public final class v_2 {
    public static final ColumnScope a = ColumnScopeInstance.INSTANCE;
}
