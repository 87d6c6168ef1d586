package app.auth.options

import androidx.annotation.IntRange
import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity

// Entity class used to associate WorkSpec to SystemId.
@Entity(primaryKeys = [ "work_spec_id", "generation" ])
data class SystemIdInfo(

    @ColumnInfo(name = "work_spec_id")
    @NonNull
    @JvmField
    val workSpecId: String,

    @ColumnInfo(defaultValue = "0")
    @IntRange(from = 0)
    @JvmField
    val generation: Int,

    @ColumnInfo(name = "system_id")
    @JvmField
    val systemId: Int

)
