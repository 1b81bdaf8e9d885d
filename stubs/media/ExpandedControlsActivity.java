// Stands in for the Cast framework's expanded-controls screen.
package media;

import android.app.Activity;

public class ExpandedControlsActivity extends Activity {}
