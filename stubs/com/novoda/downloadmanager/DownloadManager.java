// Replacement for the Novoda download-manager library (not served by any registry here). Batches are
// fetched one at a time on a background thread through the given HttpClient: a HEAD request per file
// gives the batch's total size, the requirement rules are checked against it, then each file is fetched
// with GET into its path. Files already complete on disk are kept. A network failure leaves the batch
// WAITING_FOR_NETWORK (submitAllStoredDownloads retries it); a refused request, an address that can't be
// requested or a broken rule leaves it in ERROR. Statuses are kept in memory for the life of the process,
// and every callback runs on the callback handler.
package com.novoda.downloadmanager;

import android.os.Handler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DownloadManager {

    private static final int BUFFER_SIZE = 8192;

    private final Handler callbackHandler;
    private final HttpClient httpClient;
    private final List<DownloadBatchRequirementRule> rules;
    private final LogHandle log;
    private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "download-manager");
        thread.setDaemon(true);
        return thread;
    });
    private final List<DownloadBatchStatusCallback> callbacks = new CopyOnWriteArrayList<>();
    /**
     * Batch states live only in this map, so every status is lost when the process ends; the
     * library keeps its batches in storage and reloads them through submitAllStoredDownloads,
     * while here that method only resubmits batches this instance already holds.
     */
    private final Map<DownloadBatchId, BatchState> batches = new LinkedHashMap<>();

    DownloadManager(Handler callbackHandler, HttpClient httpClient, List<DownloadBatchRequirementRule> rules, LogHandle log) {
        this.callbackHandler = callbackHandler;
        this.httpClient = httpClient;
        this.rules = new ArrayList<>(rules);
        this.log = log;
    }

    public void addDownloadBatchCallback(DownloadBatchStatusCallback callback) {
        callbacks.add(callback);
    }

    public void removeDownloadBatchCallback(DownloadBatchStatusCallback callback) {
        callbacks.remove(callback);
    }

    /**
     * Queues the batch. A batch already known under the same id is not queued twice: a downloaded one
     * only reports its status again, an unfinished one is submitted again.
     */
    public void download(Batch batch) {
        BatchState state;
        synchronized (batches) {
            state = batches.get(batch.downloadBatchId());
            if (state == null) {
                state = new BatchState(batch);
                batches.put(batch.downloadBatchId(), state);
            }
        }
        if (state.status != DownloadBatchStatus.Status.DOWNLOADED) {
            submit(state);
        } else {
            notifyUpdate(state);
        }
    }

    /** Stops the batch, removes its folder and reports it DELETING, then DELETED. */
    public void delete(DownloadBatchId downloadBatchId) {
        BatchState state;
        synchronized (batches) {
            state = batches.remove(downloadBatchId);
        }
        if (state == null) {
            return;
        }
        state.deleted = true;
        state.status = DownloadBatchStatus.Status.DELETING;
        notifyUpdate(state);
        final BatchState deleted = state;
        executor.execute(() -> {
            deleteRecursively(new File(deleted.batch.batchPath()));
            deleted.status = DownloadBatchStatus.Status.DELETED;
            notifyUpdate(deleted);
        });
    }

    public void getAllDownloadBatchStatuses(AllBatchStatusesCallback callback) {
        List<DownloadBatchStatus> statuses = new ArrayList<>();
        synchronized (batches) {
            for (BatchState state : batches.values()) {
                statuses.add(state.snapshot());
            }
        }
        List<DownloadBatchStatus> result = Collections.unmodifiableList(statuses);
        callbackHandler.post(() -> callback.onReceived(result));
    }

    /** Submits again every batch that has not finished and is not failed, e.g. after the network returns. */
    public void submitAllStoredDownloads(AllStoredDownloadsSubmittedCallback callback) {
        List<BatchState> toSubmit = new ArrayList<>();
        synchronized (batches) {
            for (BatchState state : batches.values()) {
                if (state.status == DownloadBatchStatus.Status.QUEUED
                        || state.status == DownloadBatchStatus.Status.WAITING_FOR_NETWORK) {
                    toSubmit.add(state);
                }
            }
        }
        for (BatchState state : toSubmit) {
            submit(state);
        }
        callbackHandler.post(callback::onAllDownloadsSubmitted);
    }

    private void submit(BatchState state) {
        synchronized (state) {
            if (state.submitted) {
                return;
            }
            state.submitted = true;
        }
        state.status = DownloadBatchStatus.Status.QUEUED;
        state.error = null;
        notifyUpdate(state);
        executor.execute(() -> {
            try {
                run(state);
            } finally {
                synchronized (state) {
                    state.submitted = false;
                }
            }
        });
    }

    private void run(BatchState state) {
        if (state.deleted) {
            return;
        }
        try {
            long total = 0;
            List<Long> sizes = new ArrayList<>();
            for (BatchFile file : state.batch.batchFiles()) {
                NetworkResponse head = httpClient.execute(new NetworkRequest(file.networkAddress(), NetworkRequest.Method.HEAD, Collections.emptyMap()));
                try {
                    if (!head.isSuccessful()) {
                        fail(state, null, "HEAD " + file.networkAddress() + " answered " + head.code());
                        return;
                    }
                    long length = head.bodyContentLength();
                    sizes.add(length);
                    total += Math.max(length, 0);
                } finally {
                    head.closeByteStream();
                }
            }
            state.bytesTotal = total;
            for (DownloadBatchRequirementRule rule : rules) {
                if (rule.hasViolatedRule(state.snapshot())) {
                    fail(state, rule.getCode(), "requirement rule " + rule.getCode() + " violated");
                    return;
                }
            }
            state.status = DownloadBatchStatus.Status.DOWNLOADING;
            state.bytesDownloaded = 0;
            notifyUpdate(state);
            List<BatchFile> files = state.batch.batchFiles();
            for (int i = 0; i < files.size(); i++) {
                if (state.deleted) {
                    return;
                }
                if (!fetch(state, files.get(i), sizes.get(i))) {
                    return;
                }
            }
            if (!state.deleted) {
                state.status = DownloadBatchStatus.Status.DOWNLOADED;
                notifyUpdate(state);
            }
        } catch (IOException e) {
            if (log != null) {
                log.w(e, "download of batch " + state.batch.downloadBatchId().rawId() + " waits for network");
            }
            if (!state.deleted) {
                state.status = DownloadBatchStatus.Status.WAITING_FOR_NETWORK;
                notifyUpdate(state);
            }
        } catch (IllegalArgumentException e) {
            fail(state, null, "cannot request " + e.getMessage());
        }
    }

    private boolean fetch(BatchState state, BatchFile batchFile, long expectedLength) throws IOException {
        File file = new File(batchFile.path());
        if (expectedLength >= 0 && file.isFile() && file.length() == expectedLength) {
            addProgress(state, expectedLength);
            return true;
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            throw new IOException("Cannot create " + parent);
        }
        NetworkResponse response = httpClient.execute(new NetworkRequest(batchFile.networkAddress(), NetworkRequest.Method.GET, Collections.emptyMap()));
        try {
            if (!response.isSuccessful()) {
                fail(state, null, "GET " + batchFile.networkAddress() + " answered " + response.code());
                return false;
            }
            try (InputStream in = response.openByteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[BUFFER_SIZE];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    if (state.deleted) {
                        return false;
                    }
                    out.write(buffer, 0, read);
                    addProgress(state, read);
                }
            }
        } finally {
            response.closeByteStream();
        }
        return true;
    }

    private void addProgress(BatchState state, long bytes) {
        int before = state.percentage();
        state.bytesDownloaded += bytes;
        if (state.percentage() != before) {
            notifyUpdate(state);
        }
    }

    private void fail(BatchState state, Integer ruleCode, String message) {
        if (log != null) {
            log.e("batch " + state.batch.downloadBatchId().rawId() + " failed: " + message);
        }
        state.error = new DownloadError(ruleCode, message);
        state.status = DownloadBatchStatus.Status.ERROR;
        notifyUpdate(state);
    }

    private void notifyUpdate(BatchState state) {
        DownloadBatchStatus snapshot = state.snapshot();
        callbackHandler.post(() -> {
            for (DownloadBatchStatusCallback callback : callbacks) {
                callback.onUpdate(snapshot);
            }
        });
    }

    private static void deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }

    private static final class BatchState {
        final Batch batch;
        volatile DownloadBatchStatus.Status status = DownloadBatchStatus.Status.QUEUED;
        volatile long bytesTotal;
        volatile long bytesDownloaded;
        volatile DownloadError error;
        volatile boolean deleted;
        boolean submitted;

        BatchState(Batch batch) {
            this.batch = batch;
        }

        int percentage() {
            return bytesTotal > 0 ? (int) Math.min(100, bytesDownloaded * 100 / bytesTotal) : 0;
        }

        DownloadBatchStatus snapshot() {
            return new Snapshot(batch, status, bytesDownloaded, bytesTotal, percentage(), error);
        }
    }

    private static final class Snapshot implements DownloadBatchStatus {
        private final Batch batch;
        private final Status status;
        private final long bytesDownloaded;
        private final long bytesTotal;
        private final int percentage;
        private final DownloadError error;

        Snapshot(Batch batch, Status status, long bytesDownloaded, long bytesTotal, int percentage, DownloadError error) {
            this.batch = batch;
            this.status = status;
            this.bytesDownloaded = bytesDownloaded;
            this.bytesTotal = bytesTotal;
            this.percentage = percentage;
            this.error = error;
        }

        @Override
        public DownloadBatchId getDownloadBatchId() {
            return batch.downloadBatchId();
        }

        @Override
        public String getDownloadBatchTitle() {
            return batch.title();
        }

        @Override
        public Status status() {
            return status;
        }

        @Override
        public long bytesDownloaded() {
            return bytesDownloaded;
        }

        @Override
        public long bytesTotalSize() {
            return bytesTotal;
        }

        @Override
        public int percentageDownloaded() {
            return percentage;
        }

        @Override
        public String storageRoot() {
            return batch.storageRoot().path();
        }

        @Override
        public DownloadError downloadError() {
            return error;
        }
    }
}
