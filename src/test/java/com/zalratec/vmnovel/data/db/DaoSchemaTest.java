package com.zalratec.vmnovel.data.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;
import com.zalratec.vmnovel.data.entity.History;
import com.zalratec.vmnovel.entity.support.BookReadSchedule;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DaoSchemaTest {

    @Test
    public void historyAndReadProgressRowsRoundTrip() {
        History history = new History();
        history.setBook_id(7);
        history.setBook_name("第一本书");
        history.setCate_name("玄幻");
        history.setRead_time(100L);
        HistoryDao.INSTANCE.saveOrUpdateSome(Collections.singletonList(history), 0);
        List<History> all = HistoryDao.INSTANCE.getAll();
        assertEquals(1, all.size());
        assertEquals("第一本书", all.get(0).getBook_name());
        assertEquals("玄幻", all.get(0).getCate_name());
        HistoryDao.INSTANCE.softDelete(7);
        assertTrue(HistoryDao.INSTANCE.getAll().isEmpty());
        assertEquals(7, (int) HistoryDao.INSTANCE.getDeleted().get(0).getBook_id());

        SQLiteDatabase db = DB.INSTANCE.getHelper().getWritableDatabase();
        ReadScheduleDao.INSTANCE.saveReadProgress(new BookReadSchedule(3, 5, 2, 40), db);
        ReadScheduleDao.INSTANCE.saveReadProgress(new BookReadSchedule(4, 1, 0, 0), db);
        ReadScheduleDao.INSTANCE.saveReadProgress(new BookReadSchedule(3, 6, 1, 8), db);
        assertEquals(new BookReadSchedule(3, 6, 1, 8), ReadScheduleDao.INSTANCE.getByBookId(3, db));
        assertEquals(new BookReadSchedule(4, 1, 0, 0), ReadScheduleDao.INSTANCE.getByBookId(4, db));
    }
}
