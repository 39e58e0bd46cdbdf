/*
 * Persists trip projects, the days inside them and the locations inside those days to a
 * Room-managed SQLite database, and reads them back as entity objects. Inserts go through one
 * insertion adapter per entity, which binds the entity's fields to numbered parameters of a
 * compiled statement. Single-key deletes reuse shared compiled statements: each is acquired,
 * bound, executed inside a transaction and then released. Reads borrow a pooled query, resolve
 * column indexes by name once and copy every cursor row into a new entity. Several methods only
 * run the inherited multi-step logic inside one transaction. Every SQL text and column name comes
 * from StringDecoder.decrypt at the moment it is needed.
 */
package app.citydb;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.text.StringDecoder;

import com.belratec.travelerroute.db.TripDayEntity;
import com.belratec.travelerroute.db.TripLocationEntity;
import com.belratec.travelerroute.db.TripProjectEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Fills in the abstract data-access methods of TripProjectDao and overrides its concrete
 * multi-step methods so that each runs inside one transaction.
 */
public final class TripRouteDaoImpl extends TripProjectDao {
    /**
     * The one database that every adapter, shared statement and query in this class runs against.
     * Transactions begun on it also cover any writes the superclass makes from the wrapped
     * methods.
     */
    public final RoomDatabase database;

    /**
     * Inserts a project with seven parameters in this order: id, city, dayNum, addressNum,
     * updateTime, test and labelName.
     */
    public final EntityInsertionAdapter<TripProjectEntity> projectInsertionAdapter;

    /**
     * Inserts a day with four parameters in this order: id, tpId, sn and label.
     */
    public final EntityInsertionAdapter<TripDayEntity> dayInsertionAdapter;

    /**
     * Inserts a location with seventeen parameters. The order is fixed by its bind method and must
     * match the placeholders in the query text.
     */
    public final EntityInsertionAdapter<TripLocationEntity> locationInsertionAdapter;

    /**
     * A reusable compiled delete that deleteDayById binds with one id at index 1. The other shared
     * statements below follow the same one-parameter pattern.
     */
    public final SharedSQLiteStatement deleteDayStatement;

    public final SharedSQLiteStatement deleteDaysStatement;

    public final SharedSQLiteStatement deleteProjectStatement;

    public final SharedSQLiteStatement deleteLocationsByProjectStatement;

    public final SharedSQLiteStatement deleteLocationsByDayStatement;

    public final SharedSQLiteStatement deleteLocationStatement;

    /**
     * Only builds the adapters and shared statements. Each createQuery supplies the SQL text when
     * its statement is first compiled.
     */
    public TripRouteDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.projectInsertionAdapter = new EntityInsertionAdapter<TripProjectEntity>(__db) {
            @Override
            public String createQuery() {
                return StringDecoder.decrypt("",
                "");
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TripProjectEntity value) {
                // Parameter positions start at 1 and must follow the placeholder order of the
                // query text. Swapping two numbers would put values into the wrong columns without
                // any error.
                stmt.bindLong(1, value.getId());
                // A null city is bound as SQL NULL instead of being passed to bindString, so
                // nullable text fields are stored as NULL rather than failing the insert.
                if (value.getCity() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getCity());
                }
                // dayNum, addressNum and updateTime come from primitive getters, so they are
                // always bound as numbers and never as NULL.
                stmt.bindLong(3, value.getDayNum());
                stmt.bindLong(4, value.getAddressNum());
                stmt.bindLong(5, value.getUpdateTime());
                // The boolean is stored as an integer, 1 for true and 0 for false. The read
                // methods turn it back with a check for nonzero.
                final int _tmp = value.getTest() ? 1 : 0;
                stmt.bindLong(6, _tmp);
                if (value.getLabelName() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getLabelName());
                }
            }
        };
        this.dayInsertionAdapter = new EntityInsertionAdapter<TripDayEntity>(__db) {
            @Override
            public String createQuery() {
                return StringDecoder.decrypt("",
                "");
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TripDayEntity value) {
                // The day's id and its parent project id (tpId) are bound as longs. Only the label
                // can be NULL.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getTpId());
                stmt.bindLong(3, value.getSn());
                if (value.getLabel() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getLabel());
                }
            }
        };
        this.locationInsertionAdapter = new EntityInsertionAdapter<TripLocationEntity>(__db) {
            @Override
            public String createQuery() {
                return StringDecoder.decrypt("",
                "");
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TripLocationEntity value) {
                // The location carries its own id, its day id (tdId) and its project id (tpId), so
                // a location row can be found through either parent.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getTdId());
                stmt.bindLong(3, value.getTpId());
                // sn is bound as a long here and is read back with getLong in the query methods.
                stmt.bindLong(4, value.getSn());
                if (value.getName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getName());
                }
                if (value.getAddress() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getAddress());
                }
                // Latitude and longitude are bound as doubles. Because they are primitives, a
                // location always stores coordinates and never NULL.
                stmt.bindDouble(7, value.getLat());
                stmt.bindDouble(8, value.getLng());
                if (value.getLabel() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getLabel());
                }
                // The transport type is a primitive int, so it is always bound as a number.
                stmt.bindLong(10, value.getTransportType());
                if (value.getBaiduUid() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getBaiduUid());
                }
                if (value.getTestDistance() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getTestDistance());
                }
                if (value.getTestTime() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getTestTime());
                }
                // The same 1/0 encoding as the project's test flag. getLocationsByProjectId and
                // getLocationsById decode it with a check for nonzero.
                final int _tmp = value.getTest() ? 1 : 0;
                stmt.bindLong(14, _tmp);
                // Each nullable text field below (image, telephone, shop hours) follows the same
                // rule: a null reference becomes SQL NULL at its own index.
                if (value.getCustomImage() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getCustomImage());
                }
                if (value.getTelephone() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getTelephone());
                }
                if (value.getShopHours() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getShopHours());
                }
            }
        };
        // The text this returns must contain exactly one parameter, because deleteDayById binds
        // only index 1.
        this.deleteDayStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = StringDecoder.decrypt("",
                "");
                // This returned string is the statement that gets compiled and shared.
                return StringDecoder.decrypt("",
                "");
            }
        };
        // Used by deleteDaysByProjectId, which binds the project id at index 1.
        this.deleteDaysStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = StringDecoder.decrypt("",
                "");
                return StringDecoder.decrypt("",
                "");
            }
        };
        // Used by deleteProjectById, which binds the project id at index 1.
        this.deleteProjectStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = StringDecoder.decrypt("",
                "");
                return StringDecoder.decrypt("",
                "");
            }
        };
        // Used by deleteLocationsByProjectId, which binds the project id at index 1.
        this.deleteLocationsByProjectStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = StringDecoder.decrypt("",
                "");
                return StringDecoder.decrypt("",
                "");
            }
        };
        // Used by deleteLocationsByDayId, which binds the day id at index 1.
        this.deleteLocationsByDayStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = StringDecoder.decrypt("",
                "");
                return StringDecoder.decrypt("",
                "");
            }
        };
        // Used by deleteLocationById, which binds the location id at index 1.
        this.deleteLocationStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = StringDecoder.decrypt("",
                "");
                return StringDecoder.decrypt("",
                "");
            }
        };
    }

    /**
     * Reports that this DAO depends on no extra classes. The returned list is immutable, so
     * callers cannot add to it.
     */
    public static List<Class<?>> getDependencies() {
        return Collections.emptyList();
    }

    /**
     * Runs the inherited save logic in one transaction. If it throws, setTransactionSuccessful is
     * skipped and endTransaction rolls back every write it made.
     */
    @Override
    public void saveProject(final TripProjectEntity tripProjectEntity) {
        database.beginTransaction();
        try {
            super.saveProject(tripProjectEntity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Deletes through the shared day statement. The number of affected rows is ignored, so
     * deleting an id that does not exist passes silently.
     */
    @Override
    public void deleteDayById(final Long id) {
        // A Room check that stops this blocking call from running inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteDayStatement.acquire();
        // A null id is bound as NULL explicitly. Passing it to bindLong would unbox the Long and
        // throw NullPointerException.
        if (id == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindLong(1, id);
        }
        // The transaction begins only after binding. The finally block ends the transaction first
        // and then releases the statement, so the shared statement is handed back even when the
        // delete fails.
        database.beginTransaction();
        try {
            // The row count this returns is not used.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteDayStatement.release(_stmt);
        }
    }

    /**
     * Same acquire, bind, execute and release sequence as deleteDayById, keyed by the project id.
     */
    @Override
    public void deleteDaysByProjectId(final Long tpId) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteDaysStatement.acquire();
        // A null tpId is bound as NULL rather than unboxed, which would throw.
        if (tpId == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindLong(1, tpId);
        }
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            // The statement is released after the transaction ends so that the next caller can
            // reuse it.
            database.endTransaction();
            deleteDaysStatement.release(_stmt);
        }
    }

    /**
     * Deletes one location by its id through the shared location statement, with the same null
     * handling and release order as the other deletes.
     */
    @Override
    public void deleteLocationById(final Long id) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteLocationStatement.acquire();
        if (id == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindLong(1, id);
        }
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteLocationStatement.release(_stmt);
        }
    }

    /**
     * Deletes by day id. Like the other deletes, it reports nothing about how many rows matched.
     */
    @Override
    public void deleteLocationsByDayId(final Long tdId) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteLocationsByDayStatement.acquire();
        // A null tdId becomes SQL NULL at index 1 instead of being unboxed.
        if (tdId == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindLong(1, tdId);
        }
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteLocationsByDayStatement.release(_stmt);
        }
    }

    /**
     * Deletes by project id through its own shared statement.
     */
    @Override
    public void deleteLocationsByProjectId(final Long tpId) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteLocationsByProjectStatement.acquire();
        if (tpId == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindLong(1, tpId);
        }
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteLocationsByProjectStatement.release(_stmt);
        }
    }

    /**
     * Deletes one project row by id. Removing its days and locations is left to the callers and
     * the inherited methods.
     */
    @Override
    public void deleteProjectById(final Long id) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteProjectStatement.acquire();
        if (id == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindLong(1, id);
        }
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteProjectStatement.release(_stmt);
        }
    }

    /**
     * Wraps the inherited delete of test projects in one transaction, so all of its deletes commit
     * together or not at all.
     */
    @Override
    public void deleteTestProjects() {
        database.beginTransaction();
        try {
            super.deleteTestProjects();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Runs the inherited day deletion, which may span several statements, as one atomic unit.
     */
    @Override
    public void deleteDay(final TripDayEntity tripDayEntity) {
        database.beginTransaction();
        try {
            super.deleteDay(tripDayEntity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Runs the inherited location deletion in one transaction, so a failure partway through leaves
     * no partial change.
     */
    @Override
    public void deleteLocation(final TripLocationEntity tripLocationEntity) {
        database.beginTransaction();
        try {
            super.deleteLocation(tripLocationEntity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Runs the inherited project deletion in one transaction, so any related rows it removes
     * disappear together with the project or not at all.
     */
    @Override
    public void deleteProject(final TripProjectEntity tripProjectEntity) {
        database.beginTransaction();
        try {
            super.deleteProject(tripProjectEntity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public List<TripDayEntity> getDaysByProjectId(final Long tpId) {
        final String _sql = StringDecoder.decrypt("",
                "");
        // Borrows a pooled query object sized for one argument. The finally block gives it back
        // with release.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null tpId is bound as NULL. Binding it with bindLong would unbox it and throw
        // NullPointerException.
        if (tpId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, tpId);
        }
        database.assertNotSuspendingTransaction();
        // Runs the query with no cancellation signal. The cursor must be closed, and that happens
        // in the finally block.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Column indexes are looked up once, before the loop. getColumnIndexOrThrow fails
            // straight away if a column name is missing from the result, instead of reading the
            // wrong column for every row.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decrypt("",
                    ""));
            final int _cursorIndexOfTpId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decrypt("",
                    ""));
            final int _cursorIndexOfSn = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decrypt("",
                    ""));
            final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decrypt("",
                    ""));
            // The list is sized from the cursor's row count, so it does not grow while rows are
            // added.
            final List<TripDayEntity> _result = new ArrayList<TripDayEntity>(_cursor.getCount());
            // moveToNext starts before the first row, so each row is visited once. A cursor with
            // no rows skips the loop.
            while (_cursor.moveToNext()) {
                final TripDayEntity _item;
                _item = new TripDayEntity();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final long _tmpTpId;
                _tmpTpId = _cursor.getLong(_cursorIndexOfTpId);
                _item.setTpId(_tmpTpId);
                final long _tmpSn;
                _tmpSn = _cursor.getLong(_cursorIndexOfSn);
                _item.setSn(_tmpSn);
                final String _tmpLabel;
                // A NULL label stays null in the entity instead of becoming a string.
                if (_cursor.isNull(_cursorIndexOfLabel)) {
                    _tmpLabel = null;
                } else {
                    _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                }
                _item.setLabel(_tmpLabel);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closes the cursor and returns the pooled query even when mapping throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<TripLocationEntity> getLocationsByProjectId(final Long tpId) {
        final String _sql = StringDecoder.decrypt("",
                "");
        // The pooled query holds one argument, the project id, bound at index 1.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null tpId is bound as NULL rather than unboxed, which would throw.
        if (tpId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, tpId);
        }
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Every column is looked up by name before reading. A missing one throws here, before
            // any entity is built.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decrypt("",
                    ""));
            final int _cursorIndexOfTdId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decrypt("",
                    ""));
            final int _cursorIndexOfTpId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decrypt("",
                    ""));
            final int _cursorIndexOfSn = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decrypt("",
                    ""));
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decrypt("",
                    ""));
            final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decrypt("",
                    ""));
            final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decrypt("",
                    ""));
            final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decrypt("",
                    ""));
            final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decrypt("",
                    ""));
            final int _cursorIndexOfTransportType = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decrypt("",
                    ""));
            final int _cursorIndexOfBaiduUid = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decrypt("",
                    ""));
            final int _cursorIndexOfTestDistance = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decrypt("",
                    ""));
            final int _cursorIndexOfTestTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decrypt("",
                    ""));
            final int _cursorIndexOfTest = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decrypt("",
                    ""));
            final int _cursorIndexOfCustomImage = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decrypt("",
                    ""));
            final int _cursorIndexOfTelephone = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decrypt("",
                    ""));
            final int _cursorIndexOfShopHours = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decrypt("",
                    ""));
            // Sized from the row count. A query with no matches returns an empty list.
            final List<TripLocationEntity> _result = new ArrayList<TripLocationEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final TripLocationEntity _item;
                _item = new TripLocationEntity();
                final long _tmpId;
                // The id, tdId, tpId and sn columns are read as longs, which matches how the
                // insertion adapter binds them.
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final long _tmpTdId;
                _tmpTdId = _cursor.getLong(_cursorIndexOfTdId);
                _item.setTdId(_tmpTdId);
                final long _tmpTpId;
                _tmpTpId = _cursor.getLong(_cursorIndexOfTpId);
                _item.setTpId(_tmpTpId);
                final long _tmpSn;
                _tmpSn = _cursor.getLong(_cursorIndexOfSn);
                _item.setSn(_tmpSn);
                final String _tmpName;
                // Each nullable text column gets the same check, so NULL in the database becomes a
                // null field.
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _item.setName(_tmpName);
                final String _tmpAddress;
                if (_cursor.isNull(_cursorIndexOfAddress)) {
                    _tmpAddress = null;
                } else {
                    _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                }
                _item.setAddress(_tmpAddress);
                final double _tmpLat;
                // The coordinates are read back as doubles, which matches bindDouble in the
                // insertion adapter.
                _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
                _item.setLat(_tmpLat);
                final double _tmpLng;
                _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
                _item.setLng(_tmpLng);
                final String _tmpLabel;
                if (_cursor.isNull(_cursorIndexOfLabel)) {
                    _tmpLabel = null;
                } else {
                    _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                }
                _item.setLabel(_tmpLabel);
                final int _tmpTransportType;
                // The transport type comes back as an int, the same type the insertion adapter
                // binds.
                _tmpTransportType = _cursor.getInt(_cursorIndexOfTransportType);
                _item.setTransportType(_tmpTransportType);
                final String _tmpBaiduUid;
                if (_cursor.isNull(_cursorIndexOfBaiduUid)) {
                    _tmpBaiduUid = null;
                } else {
                    _tmpBaiduUid = _cursor.getString(_cursorIndexOfBaiduUid);
                }
                _item.setBaiduUid(_tmpBaiduUid);
                final String _tmpTestDistance;
                if (_cursor.isNull(_cursorIndexOfTestDistance)) {
                    _tmpTestDistance = null;
                } else {
                    _tmpTestDistance = _cursor.getString(_cursorIndexOfTestDistance);
                }
                _item.setTestDistance(_tmpTestDistance);
                final String _tmpTestTime;
                if (_cursor.isNull(_cursorIndexOfTestTime)) {
                    _tmpTestTime = null;
                } else {
                    _tmpTestTime = _cursor.getString(_cursorIndexOfTestTime);
                }
                _item.setTestTime(_tmpTestTime);
                final boolean _tmpTest;
                final int _tmp;
                // Decodes the 1/0 flag. Any nonzero value reads as true: a stored 1 gives true and
                // a stored 0 gives false.
                _tmp = _cursor.getInt(_cursorIndexOfTest);
                _tmpTest = _tmp != 0;
                _item.setTest(_tmpTest);
                final String _tmpCustomImage;
                if (_cursor.isNull(_cursorIndexOfCustomImage)) {
                    _tmpCustomImage = null;
                } else {
                    _tmpCustomImage = _cursor.getString(_cursorIndexOfCustomImage);
                }
                _item.setCustomImage(_tmpCustomImage);
                final String _tmpTelephone;
                if (_cursor.isNull(_cursorIndexOfTelephone)) {
                    _tmpTelephone = null;
                } else {
                    _tmpTelephone = _cursor.getString(_cursorIndexOfTelephone);
                }
                _item.setTelephone(_tmpTelephone);
                final String _tmpShopHours;
                if (_cursor.isNull(_cursorIndexOfShopHours)) {
                    _tmpShopHours = null;
                } else {
                    _tmpShopHours = _cursor.getString(_cursorIndexOfShopHours);
                }
                _item.setShopHours(_tmpShopHours);
                // Each row adds exactly one entity, so the list has as many entries as the cursor
                // has rows.
                _result.add(_item);
            }
            return _result;
        } finally {
            // Releases the cursor and the pooled query on every path, including exceptions.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<TripProjectEntity> getTestProjects() {
        final String _sql = StringDecoder.decrypt("",
                "");
        // Acquired with zero arguments, so nothing is bound before running the query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Resolves the seven project columns once, before iterating.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decrypt("",
                    ""));
            final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decrypt("",
                    ""));
            final int _cursorIndexOfDayNum = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decrypt("",
                    ""));
            final int _cursorIndexOfAddressNum = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decrypt("",
                    ""));
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decrypt("",
                    ""));
            final int _cursorIndexOfTest = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decrypt("",
                    ""));
            final int _cursorIndexOfLabelName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decrypt("",
                    ""));
            // An empty result gives an empty list.
            final List<TripProjectEntity> _result = new ArrayList<TripProjectEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final TripProjectEntity _item;
                _item = new TripProjectEntity();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpCity;
                // A NULL city stays null in the entity.
                if (_cursor.isNull(_cursorIndexOfCity)) {
                    _tmpCity = null;
                } else {
                    _tmpCity = _cursor.getString(_cursorIndexOfCity);
                }
                _item.setCity(_tmpCity);
                final int _tmpDayNum;
                // dayNum and addressNum are read as ints even though the adapter binds them with
                // bindLong. Both describe the same integer column.
                _tmpDayNum = _cursor.getInt(_cursorIndexOfDayNum);
                _item.setDayNum(_tmpDayNum);
                final int _tmpAddressNum;
                _tmpAddressNum = _cursor.getInt(_cursorIndexOfAddressNum);
                _item.setAddressNum(_tmpAddressNum);
                final long _tmpUpdateTime;
                // updateTime is read as a long, so its full range is kept.
                _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                _item.setUpdateTime(_tmpUpdateTime);
                final boolean _tmpTest;
                final int _tmp;
                // Decodes the stored 1/0 test flag. Any nonzero value reads as true.
                _tmp = _cursor.getInt(_cursorIndexOfTest);
                _tmpTest = _tmp != 0;
                _item.setTest(_tmpTest);
                final String _tmpLabelName;
                // labelName keeps NULL as null.
                if (_cursor.isNull(_cursorIndexOfLabelName)) {
                    _tmpLabelName = null;
                } else {
                    _tmpLabelName = _cursor.getString(_cursorIndexOfLabelName);
                }
                _item.setLabelName(_tmpLabelName);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the query released even if a column read throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Runs the inherited swap of the two days inside one transaction, so both days change together
     * or neither does.
     */
    @Override
    public void swapDays(final TripDayEntity firstDay, final TripDayEntity secondDay) {
        database.beginTransaction();
        try {
            super.swapDays(firstDay, secondDay);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public List<TripProjectEntity> getAllProjects() {
        final String _sql = StringDecoder.decrypt("",
                "");
        // No arguments are bound. The pooled query is still released in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Column lookups happen once per call, before the row loop.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decrypt("",
                    ""));
            final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decrypt("",
                    ""));
            final int _cursorIndexOfDayNum = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decrypt("",
                    ""));
            final int _cursorIndexOfAddressNum = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decrypt("",
                    ""));
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decrypt("",
                    ""));
            final int _cursorIndexOfTest = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decrypt("",
                    ""));
            final int _cursorIndexOfLabelName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decrypt("",
                    ""));
            // An empty table gives an empty list, never null.
            final List<TripProjectEntity> _result = new ArrayList<TripProjectEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final TripProjectEntity _item;
                _item = new TripProjectEntity();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpCity;
                if (_cursor.isNull(_cursorIndexOfCity)) {
                    _tmpCity = null;
                } else {
                    _tmpCity = _cursor.getString(_cursorIndexOfCity);
                }
                _item.setCity(_tmpCity);
                final int _tmpDayNum;
                _tmpDayNum = _cursor.getInt(_cursorIndexOfDayNum);
                _item.setDayNum(_tmpDayNum);
                final int _tmpAddressNum;
                _tmpAddressNum = _cursor.getInt(_cursorIndexOfAddressNum);
                _item.setAddressNum(_tmpAddressNum);
                final long _tmpUpdateTime;
                _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                _item.setUpdateTime(_tmpUpdateTime);
                final boolean _tmpTest;
                final int _tmp;
                // Decodes the test flag by checking for nonzero, which matches the 1/0 encoding
                // used on insert.
                _tmp = _cursor.getInt(_cursorIndexOfTest);
                _tmpTest = _tmp != 0;
                _item.setTest(_tmpTest);
                final String _tmpLabelName;
                if (_cursor.isNull(_cursorIndexOfLabelName)) {
                    _tmpLabelName = null;
                } else {
                    _tmpLabelName = _cursor.getString(_cursorIndexOfLabelName);
                }
                _item.setLabelName(_tmpLabelName);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Releases the resources whether the loop finished or threw.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the row id that the insert statement reports for the new day.
     */
    @Override
    public long insertDay(final TripDayEntity tripDayEntity) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // insertAndReturnId binds the entity with the day adapter's bind method and runs the
            // insert once.
            final long _result = dayInsertionAdapter.insertAndReturnId(tripDayEntity);
            // The transaction is marked successful only after the insert returns, so an exception
            // rolls it back.
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Same pattern as insertDay, using the adapter with seventeen parameters. Returns the new row
     * id.
     */
    @Override
    public long insertLocation(final TripLocationEntity tripLocationEntity) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            final long _result = locationInsertionAdapter.insertAndReturnId(tripLocationEntity);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Inserts every location in the list inside one transaction. Any failure rolls back all of
     * them. An empty list commits nothing.
     */
    @Override
    public void insertLocations(final List<TripLocationEntity> tripLocationEntityList) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The adapter reuses one bound statement for each element of the list in turn.
            locationInsertionAdapter.insert(tripLocationEntityList);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Returns the row id reported for the inserted project. Callers can use it to stamp tpId onto
     * the project's days and locations.
     */
    @Override
    public long insertProject(final TripProjectEntity tripProjectEntity) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            final long _result = projectInsertionAdapter.insertAndReturnId(tripProjectEntity);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public List<TripLocationEntity> getLocationsById(final long id) {
        final String _sql = StringDecoder.decrypt("",
                "");
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Binds the id directly, with no boxing involved.
        _statement.bindLong(_argIndex, id);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // The index named Uid holds the row's own id and is stored with setId. Everything else
            // maps like getLocationsByProjectId.
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decrypt("",
                    ""));
            final int _cursorIndexOfTdId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decrypt("",
                    ""));
            final int _cursorIndexOfTpId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decrypt("",
                    ""));
            final int _cursorIndexOfSn = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decrypt("",
                    ""));
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decrypt("",
                    ""));
            final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decrypt("",
                    ""));
            final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decrypt("",
                    ""));
            final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decrypt("",
                    ""));
            final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decrypt("",
                    ""));
            final int _cursorIndexOfTransportType = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decrypt("",
                    ""));
            final int _cursorIndexOfBaiduUid = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decrypt("",
                    ""));
            final int _cursorIndexOfTestDistance = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decrypt("",
                    ""));
            final int _cursorIndexOfTestTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decrypt("",
                    ""));
            final int _cursorIndexOfTest = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decrypt("",
                    ""));
            final int _cursorIndexOfCustomImage = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decrypt("",
                    ""));
            final int _cursorIndexOfTelephone = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decrypt("",
                    ""));
            final int _cursorIndexOfShopHours = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decrypt("",
                    ""));
            // Sized from the cursor's row count. Zero rows gives an empty list.
            final List<TripLocationEntity> _result = new ArrayList<TripLocationEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final TripLocationEntity _item;
                _item = new TripLocationEntity();
                final long _tmpUid;
                // The value from the Uid column goes into the entity's id field.
                _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                _item.setId(_tmpUid);
                final long _tmpTdId;
                _tmpTdId = _cursor.getLong(_cursorIndexOfTdId);
                _item.setTdId(_tmpTdId);
                final long _tmpTpId;
                _tmpTpId = _cursor.getLong(_cursorIndexOfTpId);
                _item.setTpId(_tmpTpId);
                final long _tmpSn;
                _tmpSn = _cursor.getLong(_cursorIndexOfSn);
                _item.setSn(_tmpSn);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _item.setName(_tmpName);
                final String _tmpAddress;
                if (_cursor.isNull(_cursorIndexOfAddress)) {
                    _tmpAddress = null;
                } else {
                    _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                }
                _item.setAddress(_tmpAddress);
                final double _tmpLat;
                // Coordinates come back as doubles, the same type used when they are bound on
                // insert.
                _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
                _item.setLat(_tmpLat);
                final double _tmpLng;
                _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
                _item.setLng(_tmpLng);
                final String _tmpLabel;
                if (_cursor.isNull(_cursorIndexOfLabel)) {
                    _tmpLabel = null;
                } else {
                    _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                }
                _item.setLabel(_tmpLabel);
                final int _tmpTransportType;
                _tmpTransportType = _cursor.getInt(_cursorIndexOfTransportType);
                _item.setTransportType(_tmpTransportType);
                final String _tmpBaiduUid;
                if (_cursor.isNull(_cursorIndexOfBaiduUid)) {
                    _tmpBaiduUid = null;
                } else {
                    _tmpBaiduUid = _cursor.getString(_cursorIndexOfBaiduUid);
                }
                _item.setBaiduUid(_tmpBaiduUid);
                final String _tmpTestDistance;
                if (_cursor.isNull(_cursorIndexOfTestDistance)) {
                    _tmpTestDistance = null;
                } else {
                    _tmpTestDistance = _cursor.getString(_cursorIndexOfTestDistance);
                }
                _item.setTestDistance(_tmpTestDistance);
                final String _tmpTestTime;
                if (_cursor.isNull(_cursorIndexOfTestTime)) {
                    _tmpTestTime = null;
                } else {
                    _tmpTestTime = _cursor.getString(_cursorIndexOfTestTime);
                }
                _item.setTestTime(_tmpTestTime);
                final boolean _tmpTest;
                final int _tmp;
                // Decodes the 1/0 test flag by checking for nonzero.
                _tmp = _cursor.getInt(_cursorIndexOfTest);
                _tmpTest = _tmp != 0;
                _item.setTest(_tmpTest);
                final String _tmpCustomImage;
                if (_cursor.isNull(_cursorIndexOfCustomImage)) {
                    _tmpCustomImage = null;
                } else {
                    _tmpCustomImage = _cursor.getString(_cursorIndexOfCustomImage);
                }
                _item.setCustomImage(_tmpCustomImage);
                final String _tmpTelephone;
                if (_cursor.isNull(_cursorIndexOfTelephone)) {
                    _tmpTelephone = null;
                } else {
                    _tmpTelephone = _cursor.getString(_cursorIndexOfTelephone);
                }
                _item.setTelephone(_tmpTelephone);
                final String _tmpShopHours;
                if (_cursor.isNull(_cursorIndexOfShopHours)) {
                    _tmpShopHours = null;
                } else {
                    _tmpShopHours = _cursor.getString(_cursorIndexOfShopHours);
                }
                _item.setShopHours(_tmpShopHours);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closes the cursor and returns the pooled query even if building an entity throws.
            _cursor.close();
            _statement.release();
        }
    }
}
