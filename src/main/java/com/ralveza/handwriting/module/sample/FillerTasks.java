/*
 * Holds standalone helpers with no shared state and no required call order. These are static
 * methods that print "Hello", getters that return a new Date, methods that wrap a checked
 * Exception in a RuntimeException and throw it, methods that compare clock readings, and loops
 * that count to ten. No method here calls another.
 */
package com.ralveza.handwriting.module.sample;

import java.util.Date;

public class FillerTasks {

    /**
     * args is ignored. Each of the six sayHello methods prints the same single line.
     */
    public static void sayHelloFirst(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloSecond(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloThird(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloFourth(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloFifth(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloSixth(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Returns a new Date for the instant of the call. All ten Date getters in this class have this
     * same body.
     */
    Date getCurrentDate() {
        return new Date();
    }

    /**
     * Always ends by throwing a RuntimeException whose cause is an Exception with message
     * "Failed". All eleven raiseFailure methods behave this way.
     */
    void raiseFailureOne() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date getCurrentTime() {
        return new Date();
    }

    Date getNowDate() {
        return new Date();
    }

    void raiseFailureTwo() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void raiseFailureThree() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date getSystemDate() {
        return new Date();
    }

    void raiseFailureFour() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The clock is read once into presentTime and then read afresh for each comparison. With reads
     * of 1000, 1000 and 1001, the first test fails, the second compares 1001 to 1000 and fails,
     * and "forward" prints even though the second read matched. A backwards wall-clock adjustment
     * is the only way to reach the first branch.
     */
    void logTimeDirectionOne() {
        long presentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < presentTime) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == presentTime) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date getTodayDate() {
        return new Date();
    }

    /**
     * Counts i from 0 up to 10 and then discards it, so it has no result or visible effect.
     */
    void idleLoopOne() {
        int i = 0;
        while (i < 10) ++i;
    }

    void idleLoopTwo() {
        // The trailing semicolon is the loop body, so the loop runs ten empty iterations.
        for (int i = 0; i < 10; ++i);
    }

    void raiseFailureFive() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same three-read comparison as logTimeDirectionOne, so the printed line can depend on
     * millisecond ticks between reads.
     */
    void logTimeDirectionTwo() {
        long presentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < presentTime) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == presentTime) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void idleLoopThree() {
        int i = 0;
        while (i < 10) ++i;
    }

    void idleLoopFour() {
        for (int i = 0; i < 10; ++i);
    }

    void logTimeDirectionThree() {
        long presentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < presentTime) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == presentTime) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void logTimeDirectionFour() {
        long presentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < presentTime) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == presentTime) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date getDateValue() {
        return new Date();
    }

    Date getLocalDate() {
        return new Date();
    }

    void raiseFailureSix() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same counting loop as idleLoopOne. i ends at 10 and is discarded.
     */
    void idleLoopFive() {
        int i = 0;
        while (i < 10) ++i;
    }

    void raiseFailureSeven() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void idleLoopSix() {
        for (int i = 0; i < 10; ++i);
    }

    void raiseFailureEight() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date getDateStamp() {
        return new Date();
    }

    Date getInstantDate() {
        return new Date();
    }

    Date getNowStamp() {
        return new Date();
    }

    void raiseFailureNine() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void logTimeDirectionFive() {
        long presentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < presentTime) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == presentTime) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void idleLoopSeven() {
        int i = 0;
        while (i < 10) ++i;
    }

    void raiseFailureTen() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Last of the six identical clock comparisons, with the same three separate reads.
     */
    void logTimeDirectionSix() {
        long presentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < presentTime) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == presentTime) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Last of the eleven identical throwing methods. Callers see getCause().getMessage() equal
     * "Failed".
     */
    void raiseFailureEleven() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

}
