package bill;

import java.util.List;

import lombok.Data;

/**
 * Query of the bill list: page (from 0), page size and the bill types to include.
 */
@Data
public class BillQuery {
    private int page;
    private int size;
    private List<Integer> billTypes;
}
