/*
 * Lists the user's reporter-connection records and deletes them on request. onCreate sets up the
 * list and calls loadRecords, which observes the view model's record query and fills the adapter
 * on success. A child click in a row calls deleteRecord with that row's id, and a successful
 * delete calls loadRecords again.
 */
package com.dravator.reporter.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.reporter.R
import com.dravator.reporter.base.ResultState
import com.dravator.reporter.ui.adapter.ReporterConnectionAdapter
import com.dravator.reporter.viewmodel.ConnectionRecordViewModel

/**
 * The user's reporter-connection records. A record's delete button removes it on the server and
 * then reloads the list; a failed call shows its message.
 */
@Route(path = "/reporter/ReporterConnectionActivity")
class ReporterConnectionActivity : AppCompatActivity() {

    /**
     * Scoped to this activity through viewModels, so the same view model is returned across
     * configuration changes.
     */
    private val viewModel by viewModels<ConnectionRecordViewModel>()
    private val adapter = ReporterConnectionAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.reporter_activity_connection)
        val recyclerView = findViewById<RecyclerView>(R.id.rv_connection_records)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        // Looks up the record by position at click time, so the id matches the row as currently
        // listed.
        adapter.setOnItemChildClickListener { _, _, position ->
            deleteRecord(adapter.getItem(position).id)
        }
        loadRecords()
    }

    private fun loadRecords() {
        // Loading and any other states fall to the empty else branch and change nothing. An error
        // only shows its toast and leaves the list as it was.
        viewModel.getMyConnectionRecord(1).observe(this) { state ->
            when (state) {
                is ResultState.Success -> adapter.setList(state.data?.list)
                is ResultState.Error -> state.showToast()
                else -> {}
            }
        }
    }

    private fun deleteRecord(id: String) {
        // Reloads the whole list after a delete instead of removing the row locally, so the rows
        // reflect the server.
        viewModel.delConnectionRecord(id).observe(this) { state ->
            when (state) {
                is ResultState.Success -> loadRecords()
                is ResultState.Error -> state.showToast()
                else -> {}
            }
        }
    }
}
