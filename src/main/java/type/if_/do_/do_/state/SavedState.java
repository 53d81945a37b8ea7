package type.if_.do_.do_.state;

import android.os.Bundle;

/**
 * Holds state with a version number and Bundle-based save and restore.
 */
public final class SavedState {

  public int getStateVersion() {
    throw null;
  }

  public boolean hasState() {
    throw null;
  }

  public void setStateVersion(int version) {
    throw null;
  }

  public void restoreState(Bundle savedState) {
    throw null;
  }

  public Bundle saveState() {
    throw null;
  }

}
