/* Stand-in for the support library's AppCompatActivity (grantor 2.5 is built on android.support, not served): androidx's under the old name. */
package android.support.v7.app;

public class AppCompatActivity extends androidx.appcompat.app.AppCompatActivity {
}
