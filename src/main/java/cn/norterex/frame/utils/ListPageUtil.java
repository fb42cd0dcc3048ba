/*
 * Returns one page of a list as a subList view, using 1-based page numbers and a page count
 * rounded up.
 */
package cn.norterex.frame.utils;

import java.util.ArrayList;
import java.util.List;

public class ListPageUtil<T> {


    /**
     * 分页功能
     * @param playlist 全部数据
     * @param pageNumber 当前页
     * @param pageSize 每页数量
     * @return list
     **/
    public static List startPage(List playlist,Integer pageNumber,Integer pageSize){
        if(playlist == null){
            return null;
        }
        if(playlist.size()==0){
            return null;
        }
        Integer count = playlist.size();//记录总数
        Integer pageCount = 0;//页数
        if(count%pageSize==0){
            pageCount = count/pageSize;
        }else{
            pageCount = count/pageSize+1;
        }
        int fromIndex=0;//开始索引
        int toIndex=0;//结束索引
        // Only the last page ends at count. For example, with 23 items and size 10, page 2 spans
        // 10 to 20 and page 3 spans 20 to 23.
        if(!pageNumber.equals(pageCount) ){
            fromIndex = (pageNumber - 1)* pageSize;
            toIndex = fromIndex + pageSize;
        }else{
            fromIndex = (pageNumber - 1)* pageSize;
            toIndex = count;
        }
        List pagelist = new ArrayList();
        // Out-of-range pages throw inside subList, and the catch returns the empty list instead.
        try {
            pagelist = playlist.subList(fromIndex,toIndex);
        }catch (Exception e){

        }
        return pagelist;
    }
}
