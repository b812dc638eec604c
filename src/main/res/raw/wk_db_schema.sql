CREATE TABLE transfer (transfer_id TEXT, status INTEGER, transfer_status_name TEXT, message_id TEXT, UNIQUE (transfer_id, message_id));
CREATE TABLE redpacket (redpack_id TEXT, status INTEGER, me_redpacket_status_name TEXT, message_id TEXT, UNIQUE (redpack_id, message_id));
