package app.ui.observers

typealias ConditionLock = android.os.ConditionVariable
