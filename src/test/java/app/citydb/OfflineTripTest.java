package app.citydb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.appcompat.app.AppCompatActivity;

import com.belratec.travelerroute.bean.QuickAddressBean;
import com.belratec.travelerroute.db.TripDayEntity;
import com.belratec.travelerroute.db.TripLocationEntity;
import com.belratec.travelerroute.db.TripProjectEntity;
import com.belratec.travelerroute.ui.dialog.TripEditLocationDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Job 40: plan a trip offline. Room can't open TripDatabase (its name and SQL are hidden), so the DAO's own
 * rules run here over in-memory tables; the stop-edit dialog runs as its screen shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflineTripTest {

    @Test
    public void editDialogHandsTheTypedLabelToItsListener() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<String> calls = new ArrayList<>();
        TripEditLocationDialog dialog = TripEditLocationDialog.Companion.newInstance(null, null, null, null)
                .setListener(new TripEditLocationDialog.EditListener() {
                    public void onSave(String name) { calls.add("save " + name); }
                    public void onDelete() { calls.add("delete"); }
                    public void onDiscard() { calls.add("discard"); }
                    public void onImageSelected(String imageUrl) { calls.add("image"); }
                });
        dialog.attachTo(host);
        ShadowLooper.idleMainLooper();

        dialog.getBinding().labelEditor.setText("Old town");
        dialog.getBinding().saveText.performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(Arrays.asList("save Old town"), calls);
        assertFalse(dialog.isAdded());
    }

    @Test
    public void projectFromAddressesTakesTheFirstCityAndKeepsEachDaysOrder() {
        MemoryDao dao = new MemoryDao();
        ArrayList<ArrayList<QuickAddressBean>> beans = new ArrayList<>();
        beans.add(new ArrayList<>(Arrays.asList(address("Bund", null), address("Yu Garden", ""))));
        beans.add(new ArrayList<>(Arrays.asList(address("West Lake", "Hangzhou"))));

        TripProjectEntity project = dao.createProjectFromAddresses(beans);

        assertEquals("Hangzhou", project.getCity());
        assertEquals(2, project.getDayNum());
        List<TripDayEntity> days = dao.getDaysWithLocations(project);
        assertEquals(2, days.size());
        assertEquals(Arrays.asList("Bund", "Yu Garden"), names(days.get(0)));
        assertEquals(Arrays.asList("West Lake"), names(days.get(1)));
    }

    @Test
    public void addressesWithoutACityGiveTheDefaultThreeDayProject() {
        MemoryDao dao = new MemoryDao();
        ArrayList<ArrayList<QuickAddressBean>> beans = new ArrayList<>();
        beans.add(new ArrayList<>(Arrays.asList(address("Bund", null))));

        TripProjectEntity project = dao.createProjectFromAddresses(beans);

        assertEquals(3, project.getDayNum());
        assertEquals(3, dao.getDaysByProjectId(project.getId()).size());
        assertEquals(0, dao.getLocationsByProjectId(project.getId()).size());
    }

    @Test
    public void deletingADayDropsItsStopsAndSwappingDaysSwapsTheirOrder() {
        MemoryDao dao = new MemoryDao();
        TripProjectEntity project = dao.addProject("Suzhou", 2);
        List<TripDayEntity> days = dao.getDaysByProjectId(project.getId());
        TripLocationEntity stop = new TripLocationEntity();
        stop.setTpId(project.getId());
        stop.setTdId(days.get(0).getId());
        dao.insertLocation(stop);

        dao.swapDays(days.get(0), days.get(1));
        assertEquals(days.get(1).getId(), dao.getDaysByProjectId(project.getId()).get(0).getId());

        dao.deleteDay(days.get(0));
        assertEquals(1, dao.getDaysByProjectId(project.getId()).size());
        assertEquals(0, dao.getLocationsByProjectId(project.getId()).size());
    }

    private static QuickAddressBean address(String location, String city) {
        return new QuickAddressBean("district", city, "note", "31.2", location, "121.5", "province");
    }

    private static List<String> names(TripDayEntity day) {
        return day.getTripLocationEntityList().stream().map(TripLocationEntity::getName).collect(Collectors.toList());
    }

    /** The DAO's Room queries answered from lists (test helper); the rules under test are the DAO's own. */
    private static class MemoryDao extends TripProjectDao {
        final List<TripProjectEntity> projects = new ArrayList<>();
        final List<TripDayEntity> days = new ArrayList<>();
        final List<TripLocationEntity> locations = new ArrayList<>();
        long nextId = 1;

        private long id(long current) {
            return current != 0 ? current : nextId++;
        }

        @Override public long insertProject(TripProjectEntity tp) { tp.setId(id(tp.getId())); projects.removeIf(p -> p.getId() == tp.getId()); projects.add(tp); return tp.getId(); }
        @Override public long insertDay(TripDayEntity d) { d.setId(id(d.getId())); days.removeIf(x -> x.getId() == d.getId()); days.add(d); return d.getId(); }
        @Override public long insertLocation(TripLocationEntity l) { l.setId(id(l.getId())); locations.removeIf(x -> x.getId() == l.getId()); locations.add(l); return l.getId(); }
        @Override public void insertLocations(List<TripLocationEntity> list) { list.forEach(this::insertLocation); }
        @Override public List<TripProjectEntity> getTestProjects() { return filter(projects, TripProjectEntity::getTest); }
        @Override public List<TripProjectEntity> getAllProjects() { return new ArrayList<>(projects); }
        @Override public List<TripDayEntity> getDaysByProjectId(Long tpId) { return sorted(filter(days, d -> d.getTpId() == tpId), Comparator.comparingLong(TripDayEntity::getSn)); }
        @Override public List<TripLocationEntity> getLocationsByProjectId(Long tpId) { return sorted(filter(locations, l -> l.getTpId() == tpId), Comparator.comparingLong(TripLocationEntity::getSn)); }
        @Override public List<TripLocationEntity> getLocationsById(long id) { return filter(locations, l -> l.getId() == id); }
        @Override public void deleteLocationsByDayId(Long tdId) { locations.removeIf(l -> l.getTdId() == tdId); }
        @Override public void deleteLocationsByProjectId(Long tpId) { locations.removeIf(l -> l.getTpId() == tpId); }
        @Override public void deleteLocationById(Long id) { locations.removeIf(l -> l.getId() == id); }
        @Override public void deleteDayById(Long id) { days.removeIf(d -> d.getId() == id); }
        @Override public void deleteDaysByProjectId(Long tpId) { days.removeIf(d -> d.getTpId() == tpId); }
        @Override public void deleteProjectById(Long id) { projects.removeIf(p -> p.getId() == id); }

        private static <T> List<T> filter(List<T> list, Predicate<T> p) {
            return list.stream().filter(p).collect(Collectors.toList());
        }

        private static <T> List<T> sorted(List<T> list, Comparator<T> c) {
            list.sort(c);
            return list;
        }
    }
}
