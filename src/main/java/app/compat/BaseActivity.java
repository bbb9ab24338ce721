package app.compat;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The app's screen base class.
 */
public class BaseActivity extends AppCompatActivity {
}
