package com.quadafen.concurrent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quadafen.concurrent.SignallingCollection.Operation;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/**
 * A signalling set as the overlay plugin shares it: a value added on one thread and removed on
 * another reaches each listener in the order the set changed.
 */
public class SignallingCollectionsTest {

    @Test
    public void listenersHearAnAddAndAConcurrentRemoveInTheOrderTheyHappened() throws Exception {
        final SignallingCollections.SignallingSet<String> set = SignallingCollections.signallingSet(Collections.emptySet());
        final CountDownLatch removed = new CountDownLatch(1);
        final List<String> heard = new CopyOnWriteArrayList<>();
        // A slow listener: it hears the add while the other thread removes the value.
        set.notify(false, operations -> {
            if (operations.get(0).type == Operation.Type.ADD) {
                try {
                    removed.await(300, TimeUnit.MILLISECONDS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        });
        set.notify(false, operations -> heard.add(operations.get(0).toString()));

        final Thread adder = new Thread(() -> set.add("logo"));
        adder.start();
        while (!set.snapshot().contains("logo")) {
            Thread.sleep(1);
        }
        final Thread remover = new Thread(() -> {
            set.remove("logo");
            removed.countDown();
        });
        remover.start();
        adder.join();
        remover.join();

        assertTrue(set.snapshot().isEmpty());
        assertEquals(List.of("ADD logo", "REMOVE logo"), heard);
    }
}
