/*
 * Walks an IndexedList in both directions with a cursor that sits between elements, bounded by a
 * size read once at construction.
 */
package app.media;

import java.util.NoSuchElementException;

public final class IndexedListIterator extends BaseListIterator {

    /**
     * Index that next() returns; previous() returns cursor - 1, and the value stays within 0 to
     * size.
     */
    public int cursor;
    public final IndexedList list;
    /**
     * Captured once, so later changes to the list length are not seen by hasNext.
     */
    public final int size;

    public IndexedListIterator(IndexedList list, int index) {
        super();
        int size = list.size();
        // An index equal to size is accepted; for a list of 3, values 0 to 3 pass and the iterator
        // may start after the last element.
        if (index < 0 || index > size) {
            String message = bc.w2_2.k(index, size, "index");
            throw new IndexOutOfBoundsException(message);
        }
        this.size = size;
        this.cursor = index;
        this.list = list;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        int i = this.cursor;
        // Reads position i and leaves the cursor at i + 1, so cursor 0 returns element 0 and then
        // points at 1.
        this.cursor = i + 1;
        return this.list.get(i);
    }

    @Override
    public final Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        // Decrementing before the read makes previous() return the element the last next() call
        // returned.
        this.cursor--;
        return this.list.get(this.cursor);
    }

    @Override
    public final boolean hasNext() {
        return this.cursor < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        return this.cursor > 0;
    }

    @Override
    public final int nextIndex() {
        return this.cursor;
    }

    @Override
    public final int previousIndex() {
        return this.cursor - 1;
    }

}
