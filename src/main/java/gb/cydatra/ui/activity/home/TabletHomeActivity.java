/*
 * Empty HomeActivity subclass, started instead of HomeActivity when the tablet boolean resource is
 * true.
 */
package gb.cydatra.ui.activity.home;

public class TabletHomeActivity extends HomeActivity {
}
