/*
 * Stores channel-tagged text messages with an expiry time in the messaging table. The constructor
 * prepares all statements once, and each method binds parameters on one of these shared statement
 * fields, so calls on one instance reuse the same objects. Channel lookups and deletes use LIKE
 * with a trailing %, so they act as prefix matches: "news" also hits "newsroom". Any % or _ inside
 * the channel acts as a wildcard too.
 */
package ro.ixsanix.utils.messaging.db;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Vector;

import unnamed.Database;
import unnamed.Dao;
import unnamed.Message;

public class MessengerDao implements Dao {
    
    private Database database;
    
    public MessengerDao( Database database ) {
        this.database = database;
        buildPreparedStatements();
    }
    
    @Override
    public void buildPreparedStatements() {
        deleteAllStatement = database.prepareStatement( "delete from messaging" );
        deleteByChannelStatement = database.prepareStatement( "delete from messaging where channel like ? " );
        deleteByIdStatement = database.prepareStatement( "delete from messaging where id = ? " );
        insertStatement = database.prepareStatement( "insert into messaging ( channel, text, datevalid ) values ( ?, ?, ? )" );
        selectStatement = database.prepareStatement( "select * from messaging where channel like ? and datevalid > ? " );
    }
    
    /**
     * dateValidUntil is epoch milliseconds, stored as a Timestamp in datevalid.
     */
    public final void insert( String channel, String text, long dateValidUntil ) throws SQLException {
        insertStatement.setString( 1, channel );
        insertStatement.setString( 2, text );
        insertStatement.setTimestamp( 3, new Timestamp( dateValidUntil ) );
        insertStatement.execute();
    }
    
    public final Vector<Message> findByChannel( String channel ) throws SQLException {
        Vector<Message> res = new Vector<Message>();
        Message item;
        selectStatement.setString( 1, channel + "%" );
        // Only rows whose datevalid is later than the current time are returned; expired rows stay
        // in the table.
        selectStatement.setTimestamp( 2, new Timestamp( System.currentTimeMillis() ) );
        ResultSet rs = selectStatement.executeQuery();
        while ( rs.next() ) {
            item = new Message();
            item.channel = rs.getString( "channel" );
            item.id = rs.getInt( "id" );
            item.text = rs.getString( "text" );
            // datevalid is not copied into the Message.
            res.add( item );
        }
        rs.close();
        return res;
    }
    
    public final void deleteByChannel( String channel ) throws SQLException {
        deleteByChannelStatement.setString( 1, channel + "%" );
        deleteByChannelStatement.execute();
    }
    
    /**
     * Removes the row with this id; if no row matches, nothing is deleted and no error is raised.
     */
    public final void deleteById( int id ) throws SQLException {
        deleteByIdStatement.setInt( 1, id );
        deleteByIdStatement.execute();
    }
    
    private PreparedStatement insertStatement;
    public PreparedStatement deleteAllStatement;
    private PreparedStatement selectStatement;
    private PreparedStatement deleteByChannelStatement;
    private PreparedStatement deleteByIdStatement;
}
