package tmpb6;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
@RunWith(RobolectricTestRunner.class)
public class B6ProbeTest {
    @Test public void probe() {
        try { Robolectric.buildActivity(com.belratec.travelerroute.ui.activity.TripHome2Activity.class).setup(); System.out.println("B6 home2 ok"); }
        catch (Throwable t) { System.out.println("B6 home2 " + t); StackTraceElement[] s = t.getStackTrace(); for (int i = 0; i < 8 && i < s.length; i++) System.out.println("B6   " + s[i]); }
        try { com.belratec.travelerroute.ui.fragment.TravelPlanFragment f = com.belratec.travelerroute.Screens.host(new com.belratec.travelerroute.ui.fragment.TravelPlanFragment());
              f.showMorePopup(f.getBinding().rvLocalDraft, 0); System.out.println("B6 popup ok"); }
        catch (Throwable t) { System.out.println("B6 popup " + t); StackTraceElement[] s = t.getStackTrace(); for (int i = 0; i < 6 && i < s.length; i++) System.out.println("B6   " + s[i]); }
        try { new app.citydb.CityDbManager(org.robolectric.RuntimeEnvironment.getApplication()).searchCities("hang"); System.out.println("B6 city ok"); }
        catch (Throwable t) { System.out.println("B6 city " + t); StackTraceElement[] s = t.getStackTrace(); for (int i = 0; i < 6 && i < s.length; i++) System.out.println("B6   " + s[i]); }
    }
}
