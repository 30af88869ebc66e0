package bill;

import java.util.List;

/**
 * Query of the bill list: page (from 0), page size and the bill types to include.
 */
public class BillQuery {
    /**
     * Page index from 0, with size rows per page. For example, page 2 with size 20 starts at row
     * 40.
     */
    private int page;
    private int size;
    private List<Integer> billTypes;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public List<Integer> getBillTypes() {
        return billTypes;
    }

    public void setBillTypes(List<Integer> billTypes) {
        this.billTypes = billTypes;
    }
}
