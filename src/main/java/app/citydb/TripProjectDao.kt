package app.citydb

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.text.StringDecoder
import com.belratec.travelerroute.bean.QuickAddressBean
import com.belratec.travelerroute.db.TripDayEntity
import com.belratec.travelerroute.db.TripLocationEntity
import com.belratec.travelerroute.db.TripProjectEntity

@Dao
abstract class TripProjectDao {
    /************************ Trip Project Operations ************************/
    /**
     * TripProjectEntity addProject(String city, int dayCount)
     */
    @JvmOverloads
    fun addProject(city: String = StringDecoder.decrypt("", ""), dayCount: Int = 3): TripProjectEntity {
        val tp = TripProjectEntity()
        tp.city = city
        tp.dayNum = dayCount
        saveProject(tp)
        return tp
    }

    /**
     * void saveProject(TripProjectEntity tp)
     * Inserts the project and 'tp.dayNum' empty days for it.
     */
    @Transaction
    open fun saveProject(tp: TripProjectEntity) {
        tp.updateTime = System.currentTimeMillis()
        tp.id = insertProject(tp)
        val dn: Int = tp.dayNum
        for (i in 0..<dn) {
            val td = TripDayEntity()
            td.tpId = tp.id
            td.sn = i.toLong()
            insertDay(td)
        }
    }

    /**
     * List<TripProjectEntity> getTestProjects()
     */
    @Query("select * from trip_project where test = 1")
    abstract fun getTestProjects(): List<TripProjectEntity>

    /**
     * void deleteTestProjects()
     */
    @Transaction
    open fun deleteTestProjects() {
        val tps = getTestProjects()
        for (p in tps){
            deleteProjectById(p.id)
            deleteDaysByProjectId(p.id)
            deleteLocationsByProjectId(p.id)
        }
    }

    /**
     * void deleteProject(TripProjectEntity tp)
     */
    @Transaction
    open fun deleteProject(tp: TripProjectEntity) {
        deleteProjectById(tp.id)
        deleteDaysByProjectId(tp.id)
        deleteLocationsByProjectId(tp.id)
    }

    /**
     * List<TripProjectEntity> getAllProjects()
     */
    @Query("select * from trip_project order by updateTime desc")
    abstract fun getAllProjects(): List<TripProjectEntity>

    /************************ Trip Location Operations ************************/
    /**
     * void saveProjectWithLocations(TripProjectEntity tp, ArrayList<ArrayList<QuickAddressBean>> beans)
     * Insert all data in the 'beans' into the related trip TripDayEntity and TripLocationEntity.
     * And if 'beans' are null or empty, insert 'tp.dayNum' TripDayEntity rows and no TripLocationEntity rows into database.
     */
    fun saveProjectWithLocations(tp: TripProjectEntity, beans: ArrayList<ArrayList<QuickAddressBean>>?) {
        tp.updateTime = System.currentTimeMillis()
        tp.id = insertProject(tp)
        val dn: Int = tp.dayNum
        for (i in 0..<dn) {
            val td = TripDayEntity()
            td.tpId = tp.id
            td.sn = i.toLong()
            val dayId = insertDay(td)
            val dayQAddr = beans?.getOrNull(i) ?: continue
            var sn = 0L
            for (qa in dayQAddr) {
                val tl = TripLocationEntity()
                tl.tpId = tp.id
                tl.tdId = dayId
                tl.sn = sn++
                tl.name = qa.location.orEmpty()
                tl.lat = qa.latitude?.toDouble() ?: 0.0
                tl.lng = qa.longitude?.toDouble() ?: 0.0
                tl.label = qa.description.orEmpty()
                tl.address = qa.administration.orEmpty()
                insertLocation(tl)
            }
        }
    }

    /**
     * long insertLocation(TripLocationEntity tripLocation)
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertLocation(tripLocation: TripLocationEntity): Long

    /**
     * void insertLocations(List<TripLocationEntity> locations)
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertLocations(locations: List<TripLocationEntity>)

    /**
     * void deleteLocation(TripLocationEntity location)
     */
    @Transaction
    open fun deleteLocation(location: TripLocationEntity) {
        deleteLocationById(location.id)
    }

    /**
     * void deleteLocationsByDayId(Long tdId)
     */
    @Query("delete from trip_location where tdId=:tdId")
    abstract fun deleteLocationsByDayId(tdId: Long?)

    /**
     * void deleteLocationsByProjectId(Long tpId)
     */
    @Query("delete from trip_location where tpId=:tpId")
    abstract fun deleteLocationsByProjectId(tpId: Long?)

    /**
     * void deleteLocationById(Long id)
     */
    @Query("delete from trip_location where id=:id")
    abstract fun deleteLocationById(id: Long?)

    /**
     * List<TripLocationEntity> getLocationsByProjectId(Long tpId)
     */
    @Query("select * from trip_location where tpId=:tpId order by sn")
    abstract fun getLocationsByProjectId(tpId: Long?): List<TripLocationEntity>

    @Query("select * from trip_location where id = :id")
    abstract fun getLocationsById(id: Long): List<TripLocationEntity>


    /************************ Trip Day Operations ************************/
    /**
     * long insertDay(TripDayEntity day)
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertDay(day: TripDayEntity): Long

    /**
     * Swap two day depending on "a".sn and "b".sn.
     * void swapDays(A, B)
     */
    @Transaction
    open fun swapDays(a: TripDayEntity, b: TripDayEntity) {
        val firstSn = a.sn
        a.sn = b.sn
        b.sn = firstSn
        insertDay(a)
        insertDay(b)
    }

    /**
     * void deleteDay(TripDayEntity day)
     */
    @Transaction
    open fun deleteDay(day: TripDayEntity) {
        deleteDayById(day.id)
        deleteLocationsByDayId(day.id)
    }

    /**
     * List<TripDayEntity> getDaysByProjectId(Long tpId)
     */
    @Query("select * from trip_day where tpId=:tpId order by sn")
    abstract fun getDaysByProjectId(tpId: Long?): List<TripDayEntity>

    @Query("delete from trip_day where id=:id")
    abstract fun deleteDayById(id: Long?)

    @Query("delete from trip_day where tpId=:tpId")
    abstract fun deleteDaysByProjectId(tpId: Long?)

    @Query("delete from trip_project where id=:id")
    abstract fun deleteProjectById(id: Long?)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertProject(tp: TripProjectEntity): Long

    /**
     * List<TripDayEntity> getDaysWithLocations(TripProjectEntity tripProject)
     * Get all days under the 'tp' from database. And then set all related locations to every day.
     */
    fun getDaysWithLocations(tp: TripProjectEntity): List<TripDayEntity> {
        val days = getDaysByProjectId(tp.id)
        val locations = getLocationsByProjectId(tp.id)
        for (d in days) {
            d.tripLocationEntityList.clear()
            for (l in locations) {
                if (d.id == l.tdId) {
                    d.tripLocationEntityList.add(l)
                }
            }
            if (d.tripLocationEntityList.size > 1) {
                d.tripLocationEntityList.sortWith { l1: TripLocationEntity, l2: TripLocationEntity ->
                    l1.sn.compareTo(l2.sn)
                }
            }
        }
        return days
    }

    /**
     * TripProjectEntity createProjectFromAddresses(ArrayList<ArrayList<QuickAddressBean>> beans)
     * The project takes the first non-empty city among the addresses; without one a default project is created.
     */
    fun createProjectFromAddresses(beans: ArrayList<ArrayList<QuickAddressBean>>?): TripProjectEntity {
        if (beans.isNullOrEmpty()) {
            return addProject()
        }
        var city: String? = null
        for (day in beans) {
            for (b in day) {
                if (city.isNullOrEmpty() && !b.city.isNullOrEmpty()) {
                    city = b.city
                    break
                }
            }
        }
        if (city.isNullOrEmpty()) {
            return addProject()
        }
        val project = TripProjectEntity()
        project.city = city
        project.dayNum = beans.size
        saveProjectWithLocations(project, beans)
        return project
    }
}
