/*
 * Holds an optional state version and round-trips it through a Bundle under a single key. hasState
 * tells a stored version of 0 apart from no stored version.
 */
package type.if_.do_.do_.state;

import android.os.Bundle;

public final class SavedState {

  private static final String KEY_STATE_VERSION = "state_version";

  private int stateVersion;
  private boolean hasState;

  public int getStateVersion() {
    return stateVersion;
  }

  public boolean hasState() {
    return hasState;
  }

  public void setStateVersion(int version) {
    stateVersion = version;
    hasState = true;
  }

  /**
   * A Bundle without a saved version leaves no state.
   */
  public void restoreState(Bundle savedState) {
    hasState = savedState != null && savedState.containsKey(KEY_STATE_VERSION);
    // Without saved state the version resets to 0, so restoreState(null) clears any earlier value.
    stateVersion = hasState ? savedState.getInt(KEY_STATE_VERSION) : 0;
  }

  public Bundle saveState() {
    Bundle bundle = new Bundle();
    if (hasState) {
      bundle.putInt(KEY_STATE_VERSION, stateVersion);
    }
    return bundle;
  }

}
