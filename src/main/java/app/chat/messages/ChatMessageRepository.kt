package app.chat.messages

import android.os.CancellationSignal
import app.coroutine2.AppContextHolder
import app.database.observer.PagingQuerySource
import app.database.observer.PreparedQuery
import com.belralin.chatgptassist.database.openaimsg.AppDataBase_Impl
import app.factory.AppConfig
import app.factory.QueryFactory
import app.util.HandlerFactory
import com.blankj.utilcode.util.Utils
import com.belralin.chatgptassist.database.openaimsg.AppDataBase
import comparators.KindComparator
import java.util.concurrent.Callable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import strings.StringDecoder

/**
 * 聊天消息数据仓库
 */
class ChatMessageRepository {

    init {
        val context = AppContextHolder.application ?: Utils.getApp()
        val dbClass = AppDataBase::class.java
        synchronized(dbClass) {
            if (AppDataBase.instance == null) {
                val builder = AppConfig.databaseBuilder(
                    context,
                    dbClass,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                builder.setColumnTypes(
                    ColumnTypes.DISABLED,
                    ColumnTypes.DEFAULT,
                    ColumnTypes.SHORT,
                    ColumnTypes.MINIMAL,
                    ColumnTypes.FULL,
                    ColumnTypes.PARTIAL,
                    ColumnTypes.NONE
                )
                builder.allowMainThreadQueries()
                AppDataBase.instance = builder.build()
            }
        }
    }

    val database = AppDataBase.instance?.getMessageDao()

    /**
     * 保存消息到数据库（IO 线程）
     * @return 执行结果，数据库不可用时返回 null
     */
    suspend fun runOnIo(entity: QueryParams): Long? = withContext(Dispatchers.IO) {
        val dao = database ?: return@withContext null
        HandlerFactory.execute(dao.database, QueryTask(dao, entity, 0)) as Long?
    }

    /**
     * 保存消息到数据库（IO 线程）
     * @return 执行结果，数据库不可用时返回 null
     */
    suspend fun saveMessage(entity: QueryParams): Long? = withContext(Dispatchers.IO) {
        val dao = database ?: return@withContext null
        HandlerFactory.execute(dao.database, QueryTask(dao, entity, 1)) as Long?
    }

    /**
     * 清空消息
     */
    suspend fun clearMessage() {
        val dao = database ?: return
        HandlerFactory.execute(dao.database, DaoTask(dao, 3))
    }

    /**
     * 对指定 id 执行数据库操作
     */
    suspend fun executeForId(id: Int) {
        val dao = database ?: return
        HandlerFactory.execute(dao.database, MessageIdCallable(dao, id))
    }

    /**
     * 按 id 查询，数据库不可用时返回 null
     */
    suspend fun loadMessage(chatId: Int): QueryParams? {
        val dao = database ?: return null
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val sql = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val query = QueryFactory.acquire(1, sql)
        query.bindLong(1, chatId.toLong())
        val signal = CancellationSignal()
        return HandlerFactory.executeQuery(dao.database, signal, MessageQueryCallable(dao, query, 3 - 1)) as QueryParams?
    }

    /**
     * 查询指定范围的消息并排序
     * @return 排序后的消息列表，无数据或数据库不可用返回 null
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun getMessagesInRange(
        minId: Int,
        maxId: Int,
    ): List<QueryParams>? {
        val dao = database ?: return null
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val sql = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val query = QueryFactory.acquire(2, sql)
        query.bindLong(1, minId.toLong())
        query.bindLong(2, maxId.toLong())
        val signal = CancellationSignal()
        val list = HandlerFactory.executeQuery(
            dao.database,
            signal,
            MessageQueryCallable(dao, query, 3)
        ) as List<QueryParams>?
        return list?.sortedWith(KindComparator(12))
    }

    /**
     * 按 id 查询整数结果，无结果时返回 0，数据库不可用时返回 null
     */
    fun getMessageCount(id: Int): Int? {
        val dao = database ?: return null
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val sql = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val query = QueryFactory.acquire(1, sql)
        query.bindLong(1, id.toLong())
        dao.database.assertNotSuspendingTransaction()
        val cursor = AppContextHolder.query(dao.database, query)
        try {
            return if (cursor.moveToFirst()) cursor.getInt(0) else 0
        } finally {
            cursor.close()
            query.release()
        }
    }

    fun pagingSource(totalCount: Int, startId: Int): PagingQuerySource? {
        val dao = database ?: return null
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val sql = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val query = QueryFactory.acquire(2, sql)
        query.bindLong(1, totalCount.toLong())
        query.bindLong(2, startId.toLong())
        val tables = arrayOf<String>()
        val callable = MessageQueryCallable(dao, query, 1)
        return PagingQuerySource(dao.database, tables, callable, null)
    }

    fun getPagingSource(id: Int): MessageLimitOffsetSource {
        val dao = database!!
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val sql = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val query = QueryFactory.acquire(1, sql)
        query.bindLong(1, id.toLong())
        val tables = arrayOf<String>()
        return MessageLimitOffsetSource(query, dao.database, tables)
    }

    /**
     * 获取消息流显示间隔时间（ms）
     * 数据库无值时返回默认值 2000ms
     */
    fun getIntervalMillis(): Int {
        val dao = database
        if (dao != null) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val sql = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val query = QueryFactory.acquire(0, sql)
            dao.database.assertNotSuspendingTransaction()
            val cursor = AppContextHolder.query(dao.database, query)
            val value: Int?
            try {
                value = if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getInt(0) else null
            } finally {
                cursor.close()
                query.release()
            }
            if (value != null) {
                return value
            }
        }
        return DISPATCHER_INTERVAL_MILLIS_DEFAULT
    }

    /** Number of rows of conversation [chatId]. */
    suspend fun queryIntById(chatId: Int): Int? {
        val dao = database ?: return null
        val query = QueryFactory.acquire(1, "SELECT COUNT(*) FROM message WHERE chat_id = ?")
        query.bindLong(1, chatId.toLong())
        return HandlerFactory.execute(dao.database, Callable { dao.database.query(query).use { if (it.moveToFirst()) it.getInt(0) else 0 } })
    }

    /** The last [count] rows of conversation [chatId], oldest first. */
    suspend fun recentMessages(chatId: Int, count: Int): List<QueryParams>? {
        val dao = database ?: return null
        val query = QueryFactory.acquire(2, "SELECT * FROM message WHERE chat_id = ? ORDER BY id DESC LIMIT ?")
        query.bindLong(1, chatId.toLong())
        query.bindLong(2, count.toLong())
        val list = HandlerFactory.execute(dao.database, MessageQueryCallable(dao, query, 3)) as List<QueryParams>?
        return list?.sortedWith(KindComparator(12))
    }

    /** The row with id [id], or null. */
    suspend fun findMessage(id: Int): QueryParams? {
        val dao = database ?: return null
        val query = QueryFactory.acquire(1, "SELECT * FROM message WHERE id = ?")
        query.bindLong(1, id.toLong())
        return HandlerFactory.execute(dao.database, MessageQueryCallable(dao, query, 2)) as QueryParams?
    }

    /** Pages the rows of conversation [chatId], oldest first. */
    fun createQuery(chatId: Int): MessageLimitOffsetSource {
        val dao = database!!
        val query = QueryFactory.acquire(1, "SELECT * FROM message WHERE chat_id = ? ORDER BY id")
        query.bindLong(1, chatId.toLong())
        return MessageLimitOffsetSource(query, dao.database, arrayOf(AppDataBase_Impl.TABLE))
    }

    suspend fun deleteById(id: Int) {
        val dao = database ?: return
        HandlerFactory.execute(dao.database, DeleteByIdTask(dao, id))
    }

    private companion object {
        const val DISPATCHER_INTERVAL_MILLIS_DEFAULT = 2000
    }

}
